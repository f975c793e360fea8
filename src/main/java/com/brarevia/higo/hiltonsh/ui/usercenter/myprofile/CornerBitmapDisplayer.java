/*
 * A display step for Universal Image Loader that rounds a loaded bitmap's corners by a fixed
 * radius before setting it on the target view.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.graphics.Bitmap;

import com.brarevia.higo.hiltonsh.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class CornerBitmapDisplayer implements BitmapDisplayer {

    private int cornerRadius = 0;

    public CornerBitmapDisplayer(int radius) {
        cornerRadius = radius;
    }


    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        Bitmap resultBitmap = bitmap;
        // A radius of 0 skips rounding and shows the bitmap as loaded. Any other value, negatives
        // included, goes to ImageUtils.roundCorners.
        if (cornerRadius != 0) {
            resultBitmap = ImageUtils.roundCorners(bitmap, cornerRadius);
        }
        imageAware.setImageBitmap(resultBitmap);
    }

}
