/*
 * Runs one HTTP exchange on its own thread and reports it to an HttpListener. run calls doRequest,
 * which connects directly or through an HTTP proxy, sends a raw body, a multipart form or nothing,
 * and returns the status and the joined response text. run then fails any body containing
 * "cache-control" and calls onSuccess or onFailure unless cancelled. The static cookies string is
 * shared: capturing requests overwrite it and all other requests send it.
 */
package com.brarevia.higo.hiltonsh.component.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brarevia.higo.hiltonsh.util.CommonUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 封装http下载线程
 */

public final class HttpThread extends Thread {
	private static final String TAG = "HttpThread";

	// 联机超时
	public static final int CONNECT_TIMEOUT = 30000;
	// 读取时间
	public static final int READ_TIMEOUT = 30000;
	/**
	 * Shared by every instance and thread; volatile so cookies stored by a capturing request are
	 * seen by later requests on other threads.
	 */
	public static volatile String cookies = null;
	private static String BOUNDARY = "--------boundary---";
	/**
	 * Set by cancel and checked in run before doRequest and again before the callback, so a cancel
	 * during the exchange suppresses the callback.
	 */
	private volatile boolean cancelled = false;
	private String url;
	private byte[] body;
	private HttpListener listener;
	private int readLimit = -1;
	private boolean captureCookies = false;
	private Context context;

	// file upload
	private transient Map<String, String> textForm;
	/**
	 * If either form map is non-null the request becomes a multipart POST and body is ignored.
	 */
	private transient Map<String, File> fileForm;

	public HttpThread(String url, HttpListener listener, byte[] body,
			Context context) {
		this(url, listener, body, false, null, null, context);
	}

	public HttpThread(String url, HttpListener listener, byte[] body,
			boolean captureCookies, Map<String, String> textForm,
			Map<String, File> fileForm, Context context) {
		this.url = url;
		this.body = body;
		this.listener = listener;
		this.context = context;
		this.captureCookies = captureCookies;
		this.textForm = textForm;
		this.fileForm = fileForm; 
	}

	/**
	 * For each fileForm entry it writes the boundary line, a Content-Disposition with the
	 * URL-encoded file name, the Content-Type, a blank line, the whole file read into memory, and
	 * then CRLF. writeBytes emits only the low byte of each char.
	 */
	private void writeFileParts(OutputStream out) throws IOException {

		DataOutputStream dos = new DataOutputStream(out);
		for (String paramName : this.fileForm.keySet()) {
			dos.writeBytes("--" + BOUNDARY + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; " + "name=\""
					+ paramName + "\"; " + "filename=\""
					+ this.urlEncode(this.fileForm.get(paramName).getName())
					+ "\"\r\n");
			dos.writeBytes("Content-Type: "
					+ this.getContentType(this.fileForm.get(paramName)) + "\r\n");
			dos.writeBytes("\r\n");
			dos.write(this.readFileBytes(this.fileForm.get(paramName)));
			dos.writeBytes("\r\n");
		}
	}

	private byte[] readFileBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();
		byte bytes[] = new byte[1024];
		int nread;
		try {
			while ((nread = in.read(bytes)) != -1) {
				arrayOut.write(bytes, 0, nread);
			}
		} finally {
			in.close();
		}
		return arrayOut.toByteArray();
	}

	private String getContentType(File file) {
		return "application/octet-stream";
	}

	private String urlEncode(String s) throws UnsupportedEncodingException {
		return URLEncoder.encode(s, "UTF-8");
	}

	/**
	 * Returns a map whose "code" is the HTTP status, or -1 if none was read, and whose "data" is
	 * the body bytes, or null on a non-200 status, an empty body or any exception.
	 */
	private Map<String, Object> doRequest() {

		HttpURLConnection conn = null;
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("code", -1);
		result.put("data", null);

		byte[] data = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		String jsonStr = new String();

		// A null conn makes the first call in the try throw; the catch absorbs it, so the result
		// keeps code -1.
		conn = openConnection(url);

		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestProperty("Accept-Language", CommonUtils.getLanguageCode(context));
			if (!captureCookies) {
				if (!TextUtils.isEmpty(cookies))
					conn.setRequestProperty("Cookie", cookies);
			}
			// With no form maps, a non-null body gives a raw octet-stream POST and a null body
			// leaves the default GET; any form map gives a multipart POST instead.
			if (this.fileForm == null && this.textForm == null) {
				if (this.body != null) {
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/octet-stream");
					conn.setRequestProperty("accept-charset", "gbk");
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setUseCaches(false);
					OutputStream os = conn.getOutputStream();
					os.write(this.body);
					os.flush();
				}
			} else {
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				// Multipart uploads connect with a 10-second limit instead of 30; the read timeout
				// stays at 30 seconds.
				conn.setConnectTimeout(10 * 1000);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type",
						"multipart/form-data; boundary=" + BOUNDARY);
				OutputStream out = conn
						.getOutputStream();
				if (this.fileForm != null)
					this.writeFileParts(out);
				if (this.textForm != null)
					this.writeTextParts(out);
				this.writeMultipartEnd(out);
			}

			int resultCode = conn.getResponseCode();
			Log.i(TAG, "http response code is " + resultCode);
			result.put("code", resultCode);
			// Any other status, even another 2xx, returns with data null; finally still closes the
			// streams and disconnects.
			if (resultCode != HttpURLConnection.HTTP_OK) {
				return result;
			}
			if (captureCookies) {
				// Header names are case-insensitive; a reply without Set-Cookie keeps the cookies.
				List<String> setCookies = null;
				for (String name : conn.getHeaderFields().keySet())
					if ("Set-Cookie".equalsIgnoreCase(name))
						setCookies = conn.getHeaderFields().get(name);
				if (setCookies != null) {
					Iterator<String> it = setCookies.iterator();
					StringBuffer buff = new StringBuffer();
					// Each value gets a trailing ';', so values a=1 and b=2 give "a=1;b=2;".
					while (it.hasNext()) {
						buff.append(it.next() + ";");
					}
					cookies = buff.toString();
				}
			}
			// 转成UTF-8编码
			is = conn.getInputStream();

			String line = null;
			isr = new InputStreamReader(is,"UTF-8");
			br = new BufferedReader(isr);
			// readLine drops line endings, and the lines are joined with nothing between them.
			while ((line = br.readLine()) != null) {
				jsonStr += line;
			}
			// An empty body leaves data null, which run reports through onFailure with code 200.
			if (!TextUtils.isEmpty(jsonStr)) {
				data = jsonStr.getBytes();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (conn != null)
				conn.disconnect();
			result.put("data", data);
		}
		return result;
	}

	/**
	 * Writes one part per textForm entry with no Content-Type; values are URL-encoded, so "a b" is
	 * sent as "a+b".
	 */
	private void writeTextParts(OutputStream out) throws IOException {

		DataOutputStream dos = new DataOutputStream(out);
		for (String paramName : this.textForm.keySet()) {
			dos.writeBytes("--" + BOUNDARY + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; " + "name=\""
					+ paramName + "\"\r\n");
			dos.writeBytes("\r\n");
			dos.writeBytes(this.urlEncode(this.textForm.get(paramName)) + "\r\n");
		}
	}

	private void writeMultipartEnd(OutputStream out) throws IOException {
		DataOutputStream dos = new DataOutputStream(out);
		dos.writeBytes("--" + BOUNDARY + "--\r\n");
		dos.writeBytes("\r\n");
	}

	/**
	 * Matches "cache-control" anywhere in the decoded body, ignoring case; a match makes run
	 * report failure.
	 */
	private boolean isNotWapReport(String response) {
		if (response.toLowerCase(Locale.ENGLISH).indexOf("cache-control") != -1) {
			Log.i(TAG, "the http response is wap report!");
			return false;
		}
		return true;
	}

	public HttpURLConnection openConnection(String url) {
		HttpURLConnection conn = null;
		try {
			conn = openUrlConnection(new URL(url));
		} catch (Exception e) {
		}
		return conn;
	}

	/**
	 * A proxy is used only when NetworkUtils returns a config of TYPE_HTTP; a null config or any
	 * other type connects directly. An IOException yields null.
	 */
	public HttpURLConnection openUrlConnection(URL url) {
		ProxyConfig pcfg = NetworkUtils.getProxyConfig(this.context);
		HttpURLConnection conn = null;
		if (pcfg != null && pcfg.getType() == ProxyConfig.TYPE_HTTP) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
					pcfg.getHost(), pcfg.getPort()));
			try {
				conn = (HttpURLConnection) url.openConnection(proxy);
			} catch (IOException e) {
			}
		} else {
			try {
				conn = (HttpURLConnection) url.openConnection();
			} catch (IOException e) {
			}
		}
		return conn;
	}

	public void cancel() {
		cancelled = true;
		interrupt();
	}

	@Override
	public void run() {
		boolean isResponseOK = false;
		byte[] result = null;
		int code = -1;
		if (!cancelled) {

			Map<String, Object> resultMap = doRequest();
			result = (byte[]) resultMap.get("data");
			code = (Integer) resultMap.get("code");
			if (result != null) {
				try {
					// With readLimit at -1 the whole array is decoded as UTF-8, and the text is
					// re-encoded as UTF-8 before it is passed on.
					String response = new String(result, 0, readLimit == -1 ? result.length : readLimit, "utf-8");
					readLimit = -1; // 不重复使用
					isResponseOK = isNotWapReport(response);
					result = response.getBytes("utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A body flagged by isNotWapReport, or one that failed to decode, becomes a
				// failure that carries the real status code, e.g. 200.
				if (!isResponseOK) {
					result = null;
				}
			}
		}

		if (!cancelled) {
			try {
				if (result != null) {
					listener.onSuccess(result);
				} else {
					listener.onFailure(code, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
