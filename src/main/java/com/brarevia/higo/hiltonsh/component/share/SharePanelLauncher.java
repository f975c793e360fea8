/*
 * Starts SharePanelActivity with a Serializable detail under "IDetail" plus either an image id or
 * an image path. These are the extras SharePanelActivity.initData reads.
 */
package com.brarevia.higo.hiltonsh.component.share;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class SharePanelLauncher {

	public static void startWithImageId(Activity activity, int imgId, Serializable detail){
		Intent intent = new Intent(activity, SharePanelActivity.class);
		intent.putExtra("IDetail", detail);
		// initData only uses an id greater than 0; otherwise it falls back to a Bitmap extra,
		// which neither launcher sets.
		intent.putExtra("imgId", imgId);
		activity.startActivity(intent);
	}
	
	public static void startWithImagePath(Activity activity, String imgPath, Serializable detail){
		Intent intent = new Intent(activity, SharePanelActivity.class);
		intent.putExtra("IDetail", detail);
		intent.putExtra("imgPath", imgPath);
		activity.startActivity(intent);
	}
}
