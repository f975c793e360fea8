/*
 * Waits for a shared image to finish loading. It then passes the activity, the image URI and a
 * ShareDetail built from the bean's name and description to ShareImageLoadingListener.share. Other
 * loading events keep the default handling of SimpleImageLoadingListener.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.graphics.Bitmap;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.bean.MienDetailBean;
import com.brarevia.higo.hiltonsh.bean.ShareDetail;
import com.brarevia.higo.hiltonsh.ui.widget.ShareImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class GalleryImageLoadingListener extends SimpleImageLoadingListener {

    final GalleryActivity activity;
    final MienDetailBean bean;

    GalleryImageLoadingListener(GalleryActivity activity, MienDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only the URI is passed on, not the loaded bitmap. The ShareDetail's first argument is
        // null and its type is TYPE_BRIEF_SERVICE.
        ShareImageLoadingListener.share(activity, imageUri, new ShareDetail(null,
                IDetail.TYPE_BRIEF_SERVICE, bean.getNAME(), bean.getDESC(), imageUri));
    }
}
