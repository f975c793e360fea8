package com.brarevia.higo.hiltonsh.component.net;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetTokenRequest;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The app's JSON transport: request beans out, reply beans back, and the codes for failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

	private static Object[] send(Request request, boolean captureCookies) throws Exception {
		final BlockingQueue<Object[]> replies = new ArrayBlockingQueue<Object[]>(1);
		new HttpRequest(request, captureCookies, new ResultCallback() {
			@Override
			public void onResult(int code, Response response) {
				replies.add(new Object[] { code, response });
			}
		}, RuntimeEnvironment.getApplication());
		return replies.poll(20, TimeUnit.SECONDS);
	}

	@Test
	public void loginJsonReachesTheServerAndTheReplyParses() throws Exception {
		Backend.start();
		Object[] ok = send(new LoginRequest(new User(null, "13800000000", "123456")), false);
		assertEquals(NetConfig.RESULT_SUCCESS, ok[0]);
		LoginResponse login = (LoginResponse) ok[1];
		assertEquals(0, login.getRESULT_CODE());
		assertEquals("guest", login.getUSER().getUSER_NICK());

		Object[] refused = send(new LoginRequest(new User(null, "13800000000", "wrong1")), false);
		assertEquals(NetConfig.RESULT_SUCCESS, refused[0]);
		assertNotEquals(0, ((Response) refused[1]).getRESULT_CODE());
		assertFalse(((Response) refused[1]).getMSG().isEmpty());
	}

	@Test
	public void emptyReplyAndNoServerGiveTheirCodesWithoutResponse() throws Exception {
		Backend.start();
		Object[] token = send(new GetTokenRequest(), true);
		assertEquals("an empty 200 reply reports its HTTP code", 200, token[0]);
		assertNull(token[1]);

		String base = System.getProperty("hotel.server");
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		System.setProperty("hotel.server", "http://127.0.0.1:" + port);
		try {
			Object[] none = send(new LoginRequest(new User(null, "13800000000", "123456")), false);
			assertEquals(-1, none[0]);
			assertNull(none[1]);
		} finally {
			System.setProperty("hotel.server", base);
		}
	}
}
