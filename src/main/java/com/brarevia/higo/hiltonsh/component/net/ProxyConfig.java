/*
 * Holds a proxy type, host and port, which default to direct, a null host and port 0. HttpThread
 * uses the host and port only when the type is TYPE_HTTP.
 */
package com.brarevia.higo.hiltonsh.component.net;

/**
 * 网络代理配置
 *
 */

public class ProxyConfig {

	public static final int TYPE_DIRECT = 0;
	public static final int TYPE_DEFAULT = 1;
	public static final int TYPE_CUSTOM = 2;
	public static final int TYPE_HTTP = 3;

	private int type = TYPE_DIRECT;
	private String host = null;
	private int port = 0;

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return this.host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getPort() {
		return this.port;
	}

}
