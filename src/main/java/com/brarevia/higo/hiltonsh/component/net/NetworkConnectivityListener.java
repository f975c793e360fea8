/*
 * Tracks connectivity by registering a ConnectivityReceiver for CONNECTIVITY_ACTION and exposing
 * what the receiver last wrote. Callers call register with a Context, add Handlers through
 * registerHandler to be notified, read getState and the other getters, and call unregister to
 * stop. register and unregister are synchronized and do nothing when repeated. unregister clears
 * the details and the context but leaves state at its last value.
 */
package com.brarevia.higo.hiltonsh.component.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.util.HashMap;

public class NetworkConnectivityListener {
	private static final String TAG = "NetworkConnectivityListener";
	private Context context;
	/**
	 * Maps each notified Handler to the Message what value it is sent; registering the same
	 * Handler again replaces its value.
	 */
	HashMap<Handler, Integer> handlers = new HashMap<Handler, Integer>();

	State state;
	private ConnectivityReceiver receiver;
	boolean registered;
	NetworkInfo networkInfo;
	NetworkInfo otherNetworkInfo;
	String reason;
	boolean failover;

	public enum State {
		UNKNOWN, CONNECTED, NOT_CONNECTED
	}

	public NetworkConnectivityListener() {
		state = State.UNKNOWN;
		receiver = new ConnectivityReceiver(this);
	}

	public synchronized void unregister() {
		if (registered) {
			context.unregisterReceiver(receiver);
			context = null;
			networkInfo = null;
			otherNetworkInfo = null;
			reason = null;
			failover = false;
			registered = false;
		}
	}

	public synchronized void register(Context context) {
		if (!registered) {
			this.context = context;
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, intentFilter);
			registered = true;
		}
	}

	public void unregisterHandler(Handler handler) {
		handlers.remove(handler);
	}

	public void registerHandler(Handler target, int what) {
		handlers.put(target, what);
	}

	public State getState() {
		return state;
	}

	public NetworkInfo getNetworkInfo() {
		return networkInfo;
	}

	public NetworkInfo getOtherNetworkInfo() {
		return otherNetworkInfo;
	}

	public boolean isFailover() {
		return failover;
	}

	public String getReason() {
		return reason;
	}
	public WifiInfo getWifiInfo() {
		// context is null before register and after unregister, so this returns null then.
		if (context == null) {
			return null;
		}
		WifiManager myWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return myWifiManager.getConnectionInfo();
	}
}
