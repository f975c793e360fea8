package com.brarevia.higo.hiltonsh;

import android.os.Looper;

import java.util.concurrent.Callable;

import hotelbackend.HotelBackend;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in once per test run and points the app at it; waits for replies. */
public final class Backend {
	private static HotelBackend server;

	public static synchronized HotelBackend start() {
		if (server == null) {
			try {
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
		shadowOf(Looper.getMainLooper()).idle();
	}
}
