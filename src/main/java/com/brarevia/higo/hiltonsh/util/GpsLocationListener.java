/*
 * Feeds GPS fixes into the StatisticsUploader that built it. Each non-null location replaces the
 * owner's gpsLocation, and then owner.uploadPending() is called. The provider and status callbacks
 * do nothing.
 */
package com.brarevia.higo.hiltonsh.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class GpsLocationListener implements LocationListener {
    final StatisticsUploader owner;

    GpsLocationListener(StatisticsUploader owner) {
	this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
	// A null fix is ignored: the previous location stays and no upload is attempted.
	if (location != null) {
	    Log.d("StatisticsUploader", "gpsListener changed");
	    // The fix is stored before uploadPending runs, so whatever that call reads from
	    // gpsLocation is already this fix.
	    owner.gpsLocation = location;
	    owner.uploadPending();
	}
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
