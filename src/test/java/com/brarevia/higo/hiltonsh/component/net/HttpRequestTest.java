/*
 * Checks what HttpRequest reports for a reply without a body and for an unreachable server. A
 * local helper collects the callback's code and response in a one-slot queue. The first request
 * asks for cookies, so the test can see the session cookie kept in the static HttpThread.cookies.
 */
package com.brarevia.higo.hiltonsh.component.net;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetTokenRequest;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.bean.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's JSON transport: the codes for failures, the session cookie (replies that parse are met by every screen's test). */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

	private static Object[] send(Request request, boolean captureCookies) throws Exception {
		final BlockingQueue<Object[]> replies = new ArrayBlockingQueue<Object[]>(1);
		// captureCookies true asks HttpRequest to keep the reply's cookie in HttpThread.cookies.
		new HttpRequest(request, captureCookies, new ResultCallback() {
			@Override
			public void onResult(int code, Response response) {
				replies.add(new Object[] { code, response });
			}
		}, RuntimeEnvironment.getApplication());
		// Each entry is {code, response}; null means no callback arrived within 20 seconds.
		return replies.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void emptyReplyAndNoServerGiveTheirCodesWithoutResponse() throws Exception {
		Backend.start();
		// Clearing the shared cookie first proves that the next request sets it.
		HttpThread.cookies = null;
		Object[] token = send(new GetTokenRequest(), true);
		// A 200 reply with no body gives code 200 and a null response, not an error code.
		assertEquals("an empty 200 reply reports its HTTP code", 200, token[0]);
		assertNull(token[1]);
		assertTrue("the session cookie is kept", HttpThread.cookies.startsWith("JSESSIONID="));

		// With the server URL on a closed port the connection fails, which is reported as -1 with
		// no response.
		Backend.withClosedPort("hotel.server", "http://127.0.0.1:", () -> {
			Object[] none = send(new LoginRequest(new User(null, "13800000000", "123456")), false);
			assertEquals(-1, none[0]);
			assertNull(none[1]);
		});
	}
}
