/*
 * Image-loading listener that hands the finished bitmap to ShowWebImageActivity's zoomable view;
 * cancelled or failed loads fall back to the empty base methods and leave the view as it is.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class WebImageLoadingListener extends SimpleImageLoadingListener {
    final ShowWebImageActivity act;

    WebImageLoadingListener(ShowWebImageActivity act) {
        this.act = act;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        act.imageView.setImage(loadedImage);
    }
}
