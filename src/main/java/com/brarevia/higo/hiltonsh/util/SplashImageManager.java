/*
 * Keeps one downloaded splash image on disk and records its file path and server update time in
 * the higo_sp preferences. loadSplashImage starts a download only when the server's update time
 * differs from the stored one. SplashLoadListener then deletes the old file and saves the new path
 * and time, and getSplashImageUri reads the stored path back as a file URI.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brarevia.higo.hiltonsh.bean.SplashImg;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

/**
 * 闪屏页图片获取管理
 * 
 */
public class SplashImageManager {
    private SplashImageManager() {
    }

    private static SplashImageManager instance;

    /**
     * The method itself is synchronized, so the inner check already runs under a held lock.
     */
    public static synchronized SplashImageManager getInstance() {
        if (instance == null) {
            synchronized (SplashImageManager.class) {
                if (instance == null) {
                    instance = new SplashImageManager();
                }
            }
        }
        return instance;
    }

    final void saveSplashInfo(Context context, String path, long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).edit();
        editor.putString("splash_img_path", path);
        editor.putLong("splash_last_update", time);
        editor.commit();
    }

    /**
     * Deletes the file at the currently stored path; it must run before saveSplashInfo replaces
     * that path, or the old file is never removed.
     */
    final void clearCachedImage(Context context) {
        File file = new File(getImagePath(context));
        if (file.exists()) {
            file.delete();
        }
    }

    private long getLastUpdateTime(Context context) {
        return context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).getLong("splash_last_update", 0);
    }

    private String getImagePath(Context context) {
        return context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).getString("splash_img_path", "");
    }

    public String getSplashImageUri(Context context) {
        String path = getImagePath(context);
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {// splash image exist, return this uri
                return "file://" + path;
            } else {
                // A stored path whose file is gone is reset to no path and time 0, so the next
                // loadSplashImage with any nonzero update time downloads again.
                saveSplashInfo(context, "", 0);
            }
        }
        return null;
    }

    SplashImg splashImg;

    public void loadSplashImage(SplashImg content, Context context) {
        // Kept for SplashLoadListener, which reads its update time when the download completes.
        splashImg = content;
        if (content != null) {
            // Example: with stored time 5, content time 5 skips the load and content time 6 loads
            // it; content time 0 with nothing stored also skips.
            if (content.getUPDATE_TIME() != getLastUpdateTime(context) && !TextUtils.isEmpty(content.getIMG_URL())) {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY)
                        .build();

                ImageLoader.getInstance().loadImage("http://www.travel-portal.example/" + content.getIMG_URL(), options, new SplashLoadListener(this, context));
            }
        }

    }

}
