/*
 * Shared test support. start() launches one HotelBackend per JVM on a free port and routes the app
 * to it through system properties; the other helpers build on that. waitFor pumps the main looper
 * while it polls. send and newUser drive real app requests. toastAfter and follow capture what an
 * action led to. withClosedPort points a property at a port with nothing listening for the length
 * of a step. Calling start() again returns the same server.
 */
package com.brarevia.higo.hiltonsh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetVerifyCodeRequest;
import com.brarevia.higo.hiltonsh.bean.request.RegisterRequest;
import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.bean.response.RegisterResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import hotelbackend.HotelBackend;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in once per test run and points the app at it; waits for replies; the tests' shared steps. */
public final class Backend {
	/**
	 * Counter that keeps every registered phone number unique within the run.
	 */
	private static final AtomicInteger USERS = new AtomicInteger();
	private static HotelBackend server;

	/**
	 * synchronized so that concurrent first calls cannot start two servers; the null check makes
	 * later calls reuse the existing one.
	 */
	public static synchronized HotelBackend start() {
		if (server == null) {
			try {
				// Port 0 asks the OS for any free port; the actual port is read back through
				// server.port().
				server = HotelBackend.start(0);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("hotel.server", server.baseUrl());
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}

	/** Runs the main looper until the condition holds (the app's replies arrive on other threads). */
	public static void waitFor(Callable<Boolean> condition) {
		// 15-second deadline. Each round idles the main looper so posted callbacks run, then
		// sleeps 10 ms so background threads can progress.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// A final idle runs anything posted just as the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends the request as the app does and returns the reply. */
	public static Response send(Request request) throws InterruptedException {
		// The callback drops the code and queues only the response. poll returns null if no reply
		// comes within 20 seconds.
		BlockingQueue<Response> replies = new ArrayBlockingQueue<Response>(1);
		new HttpRequest(request, (code, response) -> replies.add(response), RuntimeEnvironment.getApplication());
		return replies.poll(20, TimeUnit.SECONDS);
	}

	/** Registers a new user (no VIP card) through the app's requests and keeps the session as the register screen does. */
	public static User newUser() throws InterruptedException {
		HotelBackend server = start();
		Context app = RuntimeEnvironment.getApplication();
		// For example, counter 1 gives phone "17190000001" ("1719" plus the count padded to seven
		// digits) and nickname "u17190000001".
		String phone = String.format("1719%07d", USERS.incrementAndGet());
		// The verify-code request must come first, because the register request carries the code
		// the server recorded for this phone, read back through lastVerifyCode.
		send(new GetVerifyCodeRequest(app, phone, GetVerifyCodeRequest.OPERATE_REGISTER));
		RegisterResponse r = (RegisterResponse) send(new RegisterRequest(app, phone, "u" + phone, "123456",
				server.lastVerifyCode(phone)));
		// The user is built from the server-assigned id plus the same nickname, phone and password
		// sent at registration.
		User user = new User(r.getUSER_ID(), "u" + phone, phone, "123456");
		UserSession.saveUser(app, user);
		return user;
	}

	/** Runs the action and returns the toast it leads to. */
	public static String toastAfter(Runnable action) {
		// Resetting first ensures that an older toast cannot satisfy the wait.
		ShadowToast.reset();
		action.run();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Starts the screen the activity asked for, as Android would. */
	public static <T extends Activity> T follow(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second follow from the same activity
		// sees the next one. A missing or different target fails, and the intent appears in the
		// message.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName()))
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * Like Runnable but allowed to throw, so test bodies with checked exceptions fit into
	 * withClosedPort.
	 */
	public interface Step {
		void run() throws Exception;
	}

	/** Runs the step with the system property set to prefix + a closed local port, then puts the property back. */
	public static void withClosedPort(String property, String prefix, Step step) throws Exception {
		String before = System.getProperty(property);
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty(property, prefix + closed.getLocalPort());
		try {
			step.run();
		} finally {
			// The finally block restores the earlier value even when the step throws.
			System.setProperty(property, before);
		}
	}
}
