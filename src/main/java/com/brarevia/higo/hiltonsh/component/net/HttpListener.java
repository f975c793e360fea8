/*
 * HttpThread reports each finished request through onSuccess or onFailure, on its own thread.
 */
package com.brarevia.higo.hiltonsh.component.net;

public interface HttpListener {
	public void onCode(int code);
	
	public void onFailure(int code, String message);

	public void onSuccess(byte[] data);

	public void onProgress(int progress);

}
