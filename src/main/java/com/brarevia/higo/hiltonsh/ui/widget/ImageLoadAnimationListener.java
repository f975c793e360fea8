/*
 * Universal Image Loader listener that fades the target view from transparent to opaque over 500
 * ms when a load completes.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Fades each loaded image in.
 */
public class ImageLoadAnimationListener extends SimpleImageLoadingListener {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Nothing is animated when there is no view or no bitmap.
		if (view == null || loadedImage == null)
			return;
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(500);
		view.startAnimation(fadeIn);
	}
}
