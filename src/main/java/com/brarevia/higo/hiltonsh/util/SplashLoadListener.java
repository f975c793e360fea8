/*
 * Receives the result of the splash image download; only a successful completion does anything,
 * and the other callbacks are empty.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class SplashLoadListener implements ImageLoadingListener {
    final SplashImageManager manager;
    Context context;

    SplashLoadListener(SplashImageManager manager, Context context) {
	this.manager = manager;
	this.context = context;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	// Removes the previous splash file while its path is still stored.
	manager.clearCachedImage(context);
	// The image loader's disc-cache file for this URI becomes the splash file, and its path is
	// saved with the update time of the manager's current splashImg.
	String path = ImageLoader.getInstance().getDiscCache().get(imageUri).getAbsolutePath();
	manager.saveSplashInfo(context, path, manager.splashImg.getUPDATE_TIME());
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
