/*
 * Adapts HttpThread to a typed result. The constructor serializes the Request to JSON when it is a
 * POST, starts an HttpThread at once, and then receives its callbacks. On success the UTF-8 reply
 * is parsed into the request's response class and passed to ResultCallback with RESULT_SUCCESS, or
 * with RESULT_PARSE_ERROR if parsing gives null. On failure the HTTP status or -1 is passed on
 * with a null Response. Every ResultCallback call runs on the HttpThread, not on the caller's
 * thread.
 */
package com.brarevia.higo.hiltonsh.component.net;

import android.content.Context;
import android.util.Log;

import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.json.JsonUtils;

import java.io.UnsupportedEncodingException;

public class HttpRequest implements HttpListener {
	private static final String TAG = "HttpRequest";

	private Request request;
	private ResultCallback listener;
	private Class<?> respondClass;

	public HttpRequest(Request request, ResultCallback listener, Context context) {
		this(request, false, listener, context);
	}

	/**
	 * request must be assigned before getRequestBody runs, because a null request gives no body
	 * and the thread then sends a GET.
	 */
	public HttpRequest(Request request, boolean captureCookies,
			ResultCallback listener, Context context) {
		this.listener = listener;
		this.request = request;
		this.respondClass = request.getRespondClass();
		HttpThread thread = new HttpThread(request.getUrl(), this,
				getRequestBody(), captureCookies, request.getTextForm(),
				request.getFileForm(), context);
		thread.start();
	}

	@Override
	public void onCode(int code) {

	}

	@Override
	public void onFailure(int code, String message) {
		// code is HttpThread's raw HTTP status or -1, not a NetConfig constant.
		if (listener != null)
			listener.onResult(code, null);
	}


	@Override
	public void onSuccess(byte[] data) {
		String json = "";
		Response respond = null;
		try {
			// fromJson unescapes the HTML entities, once.
			json = new String(data, "utf-8");

			Log.d(TAG, "Response------>" + request.getMethodName()
					+ "\njson:  " + json);
			respond = (Response) JsonUtils.fromJson(json, respondClass);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (respond == null) {
			if (listener != null)
				listener.onResult(NetConfig.RESULT_PARSE_ERROR, null);
		} else {
			if (listener != null)
				listener.onResult(NetConfig.RESULT_SUCCESS, respond);
		}
	}

	public byte[] getRequestBody() {
		if (request != null && request.isPost()) {
			String jsonString = JsonUtils.toJson(request);
			Log.d(TAG, "Request------>" + request.getUrl() + "\njson:  "
					+ jsonString);
			return jsonString.getBytes();
		}
		return null;
	}

	@Override
	public void onProgress(int progress) {

	}

}
