/*
 * Supplies a Gallery with one full-size ImageView per MienDetailBean, loading each picture by
 * appending the bean's IMG_URL to a fixed base address. The constructor builds the display options
 * and stores them in the activity's imageOptions field, and getView reads that field for every
 * load, so the adapter must exist before any view is requested. Cells are recycled through a
 * GalleryViewHolder kept as the view's tag.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.bean.MienDetailBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class GalleryAdapter extends BaseAdapter {

    /**
     * The raw list is assigned to the typed items field, so every element must be a MienDetailBean
     * or getView fails on the implicit cast.
     */
    public GalleryAdapter(GalleryActivity galleryActivity, Context context, ArrayList list) {
		activity=galleryActivity;
    	this.context = context;
        this.items = list;
        // Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
        // instead of four.
        activity.imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(AppConfig.fadeInDisplayer)
		.build();
    }

	@Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
		return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
    	
    	GalleryViewHolder holder;

        // A new ImageView that fills the cell is built only when no recycled view is passed in;
        // its holder travels with it as the tag.
        if (view == null) {
            holder = new GalleryViewHolder();
            view = new ImageView(activity);
            holder.imageView = (ImageView) view;
            holder.imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            view.setTag(holder);
        } else {
            holder = (GalleryViewHolder) view.getTag();
        }
		// Clearing first keeps a recycled cell from showing the previous item's picture while the
		// new one loads.
		holder.imageView.setImageDrawable(null);
		ImageLoader.getInstance().displayImage("http://www.app-backend.example/" + items.get(position).getIMG_URL(), holder.imageView, activity.imageOptions);
		return view;
	}
	
    final GalleryActivity activity;
	private Context context;
	private ArrayList<MienDetailBean> items;
	
	
}
