/*
 * Queues operation logs and user-info types and uploads them with a latitude and longitude
 * attached. The public upload methods store the context, queue the item, and either send at once
 * when a location is already known or start locating. Locating registers GPS and network listeners
 * plus a 30 second LocationTimeoutTimer. uploadPending is reached from the timer, from
 * NetworkLocationListener when GPS is off, or directly; it stops all listeners, picks the best fix
 * and sends everything queued.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.util.Log;

import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.ReportOperLogRequest;
import com.brarevia.higo.hiltonsh.bean.request.UserInfoRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StatisticsUploader {
	private static final String TAG = "StatisticsUploader";

	private static StatisticsUploader instance = null;

	private Location lastLocation;// keep the last valid location
	private List<String> pendingUserTypes = Collections.synchronizedList(new ArrayList<String>());;

	private List<Operation> pendingOperations = Collections.synchronizedList(new ArrayList<Operation>());;

	public static final long LOCATION_TIMEOUT_MS = 30 * 1000;
	public static final String TYPE_CHANNEL_ID = "0";
	public static final String TYPE_PUSH_MESSAGE = "1";
	public static final String TYPE_WIFI_CONNECTED = "2";

	/**
	 * Keeps startLocating from registering listeners twice; uploadPending clears it.
	 */
	private boolean isLocating = false;
	private Context context;
	private LocationManager locationManager;
	private CountDownTimer locationTimer;
	/**
	 * Fresh fixes from the current locating round; both are cleared after every upload, so the
	 * next round starts empty.
	 */
	Location networkLocation, gpsLocation;

	private final LocationListener networkListener = new NetworkLocationListener(this);
	private final LocationListener gpsListener = new GpsLocationListener(this);

	public static StatisticsUploader getInstance() {
		if (instance == null) {
			synchronized (StatisticsUploader.class) {
				if (instance == null) {
					instance = new StatisticsUploader();
				}
			}
		}
		return instance;
	}

	private StatisticsUploader() {
	};

	private void startLocating() {
		if (!isLocating) {
			isLocating = true;

			try {
				// With neither provider enabled, the queue is sent at once with whatever
				// getBestLocation returns, and no timer is started.
				if (isGpsEnabled() || isNetworkEnabled()) {

					locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

					if (isGpsEnabled()) {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
					}

					if (isNetworkEnabled()) {
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, networkListener);
					}
				} else {
					uploadPending();
					return;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The timer also starts when requesting updates throws, so the queue is still sent
			// after LOCATION_TIMEOUT_MS.
			locationTimer = new LocationTimeoutTimer(this, LOCATION_TIMEOUT_MS, 1000);
			locationTimer.start();
		}
	}

	void uploadPending() {

		// Whichever trigger arrives first ends the round; removing the listeners and cancelling
		// the timer stops the other triggers from firing for it.
		isLocating = false;

		if (locationManager != null) {
			locationManager.removeUpdates(networkListener);
			locationManager.removeUpdates(gpsListener);
		}

		if (locationTimer != null) {
			locationTimer.cancel();
		}

		Location location = getBestLocation();

		// Without any location, both coordinates are sent as 0.0.
		double latitude = 0;
		double longitude = 0;

		if (location != null) {
			// A found fix becomes lastLocation, which lets later calls upload without locating.
			lastLocation = location;
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		} else {
			Log.d(TAG, "location = null");
		}
		networkLocation = gpsLocation = null;

		// upload user info
		for (Iterator<String> iterator = pendingUserTypes.iterator(); iterator.hasNext();) {
			String type = iterator.next();
			// Each type is removed before its request is made, so it is sent at most once; null
			// entries are dropped without a request.
			iterator.remove();
			if (type != null) {
				UserInfoRequest request = new UserInfoRequest(context);
				request.setROOMID(type);
				request.setLATITUDE(String.valueOf(latitude));
				request.setLONGITUDE(String.valueOf(longitude));
				new HttpRequest(request, null, context);
			}
		}

		// upload operation info
		SharedPreferences sp = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
		// The operation report is built every time, even with an empty queue, as after a user-info
		// upload; the queue is emptied only after the request is constructed.
		ReportOperLogRequest request = new ReportOperLogRequest(pendingOperations);
		request.setMERCHANT_ID("10");
		request.setCHANNEL_ID(sp.getString("channel_id", null));
		request.setMACADD(CommonUtils.getMacAddress(context));
		request.setHOTELMAC_ADD(CommonUtils.getBssid(context));

		request.setLATITUDE(String.valueOf(latitude));
		request.setLONGITUDE(String.valueOf(longitude));
		if (UserSession.getUser(context) != null) {
			request.setUSER_ID(UserSession.getUser(context).getUSER_ID());
			request.setPHONE_NUM(UserSession.getUser(context).getPHONE_NUM());
		}
		new HttpRequest(request, null, context);
		pendingOperations.clear();
	}

	// get best gps location, if failed, use network location.

	private Location getBestLocation() {
		// Tries, in order, this round's GPS fix, this round's network fix, the last known GPS
		// location and the last known network location, then falls back to lastLocation, which may
		// be null.
		if (gpsLocation != null) {
			Log.d(TAG, "location From Gps");
			return gpsLocation;
		} else if (networkLocation != null) {
			Log.d(TAG, "location From NetWork");
			return networkLocation;
		} else if (locationManager != null && locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null) {
			Log.d(TAG, "last known gps location");
			return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} else if (locationManager != null && locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null) {
			Log.d(TAG, "last known network location");
			return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} else {
			Log.d(TAG, "Saved Location");
			return lastLocation;
		}
	}

	/**
	 * Needs the context already set by an upload method, because the location manager is fetched
	 * from it on first use.
	 */
	boolean isGpsEnabled() {
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	private boolean isNetworkEnabled() {
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public void uploadOperation(Operation operation, Context context) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			Log.d(TAG, "uploadCouponInfo...");
			this.context = context;
			pendingOperations.add(operation);
			// Example: the first call with no known location starts locating, and later calls send
			// right away using lastLocation.
			if (lastLocation == null) {
				startLocating();
			} else {
				uploadPending();
			}

		}
	}

	public void uploadUserInfo(String type, Context context) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			Log.d(TAG, "uploadUserInfo  type = " + type);
			this.context = context;
			// A type that is already queued is not added again, so repeated calls before the
			// upload send it once.
			if (!pendingUserTypes.contains(type)) {
				pendingUserTypes.add(type);
			}

			// locate anew for the channel id type or when no location is known yet
			if (TYPE_CHANNEL_ID.equals(type) || lastLocation == null) {
				startLocating();
			} else {
				uploadPending();
			}
		}
	}
}
