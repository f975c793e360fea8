/*
 * Shows each SocialStatus as a single image thumbnail in a list, loaded through Universal Image
 * Loader from a fixed server prefix plus the status's IMG_URL. The constructor builds one shared
 * set of display options and computes the thumbnail size from the display width once, and getView
 * applies both to every row. getItem returns null and getItemId returns 0, so callers must index
 * the status list by position themselves.
 */
package com.brarevia.higo.hiltonsh.ui.social.status;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.bean.SocialStatus;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SocialStatusAdapter extends BaseAdapter {

    DisplayImageOptions imageOptions;
    private Activity activity;
    private ArrayList<SocialStatus> statuses;

    private int thumbWidth;
    private int thumbHeight;
    
    public SocialStatusAdapter(Activity activity, ArrayList<SocialStatus> statuses) {
        this.activity = activity;
        this.statuses = statuses;
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).showImageForEmptyUri(0)
                .showImageOnFail(0).showImageOnLoading(0)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(AppConfig.fadeInDisplayer).build();
        
        // The size is computed once here, so rows keep these dimensions even if the display width
        // later changes.
        this.computeThumbSize();
    }

    /*
     * 计算图片缩列图的大小
     */
    private void computeThumbSize() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        // Integer division runs before each multiply: a 1080 px wide display gives 1080/15=72,
        // 72*11=792 wide, then 792/24=33, 33*7=231 high, roughly a 24:7 box.
        thumbWidth = dm.widthPixels / 15 * 11;
        thumbHeight = thumbWidth / 24 * 7;
    }
    
    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh ImageView is built on every call and convertView is ignored, so no row view is
        // reused while scrolling.
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(thumbWidth, thumbHeight));

        // The options built in the constructor supply memory and disc caching, RGB_565 decoding
        // and the fade-in displayer.
        ImageLoader.getInstance().displayImage(
                "http://www.portal-server.example/"
                        + statuses.get(position).getIMG_URL(),
                view, imageOptions);
        return view;
    }

}
