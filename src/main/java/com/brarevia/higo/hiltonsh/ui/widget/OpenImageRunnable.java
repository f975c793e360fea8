/*
 * Opens ShowWebImageActivity for a tapped web image, passing its URL in the "image" extra with
 * fade transitions; WebViewActivity posts it to its handler from the JavaScript bridge.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Intent;

class OpenImageRunnable implements Runnable {
    final WebViewActivity.JavascriptInterface bridge;
    final String imageUrl;

    OpenImageRunnable(WebViewActivity.JavascriptInterface bridge, String url) {
        this.bridge = bridge;
        this.imageUrl = url;
    }

    @Override
    public void run() {
        Intent it = new Intent(bridge.activity, ShowWebImageActivity.class);
        it.putExtra("image", imageUrl);
        bridge.activity.startActivity(it);
        bridge.activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
