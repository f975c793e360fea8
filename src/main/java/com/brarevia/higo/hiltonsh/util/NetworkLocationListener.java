/*
 * Receives network-provider fixes for a StatisticsUploader and stores each non-null fix in the
 * owner's networkLocation, where the owner's location choice can use it.
 */
package com.brarevia.higo.hiltonsh.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

class NetworkLocationListener implements LocationListener {
    final StatisticsUploader owner;

    NetworkLocationListener(StatisticsUploader owner) {
	this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
	if (location != null) {
	    Log.d("StatisticsUploader", "networkListener changed");
	    owner.networkLocation = location;

	    // With GPS off no better fix is expected, so the first network fix triggers the upload at
	    // once instead of waiting for the timeout.
	    if (!owner.isGpsEnabled()) {
		owner.uploadPending();
	    }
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
