/*
 * Holds the server URLs, global flags and session strings, plus the result codes that HttpRequest
 * passes to ResultCallback: RESULT_SUCCESS and RESULT_PARSE_ERROR.
 */
package com.brarevia.higo.hiltonsh.component.net;

public class NetConfig {
	public static final String SERVER_URL = "http://203.0.113.27:8599/";
	public static final String SERVER_URL_BACKUP = "http://203.0.113.27:8599/";
	public static boolean debugMode = false;
	public static boolean cacheEnabled = false;
	public static boolean testMode = false;
	public static String authToken;
	public static String sessionId;

	public static final int RESULT_SUCCESS = 0x00;
	public static final int RESULT_FAILED = 0x01;
	public static final int RESULT_PARSE_ERROR = 0x02;
}
