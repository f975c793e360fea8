package com.brarevia.higo.hiltonsh.ui.introduction;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Receives the image load started by GalleryActivity's share button and holds that activity.
 */
class GalleryImageLoadingListener extends SimpleImageLoadingListener {

    final GalleryActivity activity;

    GalleryImageLoadingListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
