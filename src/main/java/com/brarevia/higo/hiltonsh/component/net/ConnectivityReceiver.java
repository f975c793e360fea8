/*
 * Receives connectivity broadcasts for a NetworkConnectivityListener and writes the broadcast's
 * details straight into that listener's package-private fields. Only CONNECTIVITY_ACTION is
 * processed, and only while the listener is registered; anything else is just logged. After
 * updating, every registered Handler is sent an empty Message whose what is the int it was
 * registered with, so handlers read the new state back through the listener's getters.
 */
package com.brarevia.higo.hiltonsh.component.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Iterator;

class ConnectivityReceiver extends BroadcastReceiver {
	final NetworkConnectivityListener listener;

	ConnectivityReceiver(NetworkConnectivityListener networkConnectivityListener) {
		listener = networkConnectivityListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)
				&& this.listener.registered) {
			boolean noConnectivity = intent.getBooleanExtra(
					ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			// The no-connectivity extra defaults to false, so a broadcast without it counts as
			// CONNECTED.
			if (noConnectivity)
				this.listener.state = NetworkConnectivityListener.State.NOT_CONNECTED;
			else {
				this.listener.state = NetworkConnectivityListener.State.CONNECTED;
			}

			// Either info is null when the broadcast carries no such extra, and the log line
			// prints "[none]" for a missing other info.
			this.listener.networkInfo = ((NetworkInfo) intent
					.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO));
			this.listener.otherNetworkInfo = ((NetworkInfo) intent
					.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO));
			this.listener.reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
			this.listener.failover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER,
					false);

			Log.i("NetworkConnectivityListener","onReceive(): mNetworkInfo=" + this.listener.networkInfo + " mOtherNetworkInfo = " + (this.listener.otherNetworkInfo == null ? "[none]" : new StringBuilder(String.valueOf(this.listener.otherNetworkInfo)).append(" noConn=")
											.append(noConnectivity).toString())
							+ " mState=" + this.listener.state.toString());

			Log.i("NetworkConnectivityListener","mState=" + this.listener.state.toString());

			for (Iterator<Handler> target = this.listener.handlers.keySet()
					.iterator(); target.hasNext();) {
				Handler handler = target.next();

				handler.sendMessage(Message.obtain(handler, (this.listener.handlers.get(handler)).intValue()));
				Log.i("NetworkConnectivityListener","-------->sendMessage\n");
			}
		} else {
			Log.i("NetworkConnectivityListener","onReceived() called with " + this.listener.state.toString()
							+ " and " + intent);
		}
	}
}
