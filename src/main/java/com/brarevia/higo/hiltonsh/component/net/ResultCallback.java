/*
 * Receives a NetConfig result code or HTTP status, with a parsed Response or null.
 */
package com.brarevia.higo.hiltonsh.component.net;

import com.brarevia.higo.hiltonsh.bean.response.Response;

public interface ResultCallback {
	public void onResult(int code, Response response);
}
