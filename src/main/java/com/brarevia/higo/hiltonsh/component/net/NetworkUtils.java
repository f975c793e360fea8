/*
 * Answers two connectivity questions from system services: whether the active network is
 * connected, and which HTTP proxy, if any, the network is configured with.
 */
package com.brarevia.higo.hiltonsh.component.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and a missing active network both count as offline and
		// give false instead of throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isConnected(Context context) {
		// Same result as isNetworkAvailable.
		return isNetworkAvailable(context);
	}

	/** The HTTP proxy the device's network is set to use (e.g. an APN/WAP gateway), or null for a direct connection. */
	public static ProxyConfig getProxyConfig(Context context) {
		String host = Proxy.getHost(context);
		// An empty host, and not only null, means no proxy.
		if (TextUtils.isEmpty(host)) {
			return null;
		}
		ProxyConfig config = new ProxyConfig();
		config.setType(ProxyConfig.TYPE_HTTP);
		config.setHost(host);
		config.setPort(Proxy.getPort(context));
		return config;
	}
}
