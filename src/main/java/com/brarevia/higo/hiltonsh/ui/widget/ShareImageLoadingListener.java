/*
 * Image-loading listener used when sharing from WebViewActivity: once the share picture has
 * loaded, it opens the share panel with the cached file and a ShareDetail built from the
 * activity's detail. Cancelled or failed loads show a connection-failed toast instead. The static
 * share method reads the picture from the loader's disc cache, which is why it is called from
 * onLoadingComplete, after the loader has fetched the image.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.ShareDetail;
import com.brarevia.higo.hiltonsh.component.share.SharePanelLauncher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;

public class ShareImageLoadingListener extends SimpleImageLoadingListener {
    final WebViewActivity activity;

    ShareImageLoadingListener(WebViewActivity act) {
        this.activity = act;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ToastHelper.showResToast(activity, R.string.connect_failed);
        super.onLoadingCancelled(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        String shareUrl = activity.url;
        // Appends flag=1 as an extra query parameter; for example page?id=5 becomes
        // page?id=5&flag=1.
        shareUrl = shareUrl + "&flag=1";
        // ID, type, title and text are copied from the activity's detail; only the link is
        // replaced by the flagged URL.
        share(activity, imageUri, new ShareDetail(
                        activity.detail.getShareID(), activity.detail
                        .getIDetailType(), activity.detail
                        .getShareTitle(), activity.detail
                        .getShareDetail(), shareUrl));
    }

    /** Opens the share panel with the disc-cached picture loaded from imageUri. */
    public static void share(Activity activity, String imageUri, ShareDetail detail) {
        // The cache returns a File for imageUri, whose absolute path is what the share panel
        // receives.
        File file = ImageLoader.getInstance().getDiscCache()
                .get(imageUri);
        SharePanelLauncher.startWithImagePath(activity,
                file.getAbsolutePath(), detail);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {
        ToastHelper.showResToast(activity,
                R.string.connect_failed);
        super.onLoadingFailed(imageUri, view, failReason);
    }
}
