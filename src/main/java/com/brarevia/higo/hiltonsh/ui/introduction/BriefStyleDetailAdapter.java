/*
 * Binds the MienDetailBean photos of one album to image-only grid cells. Each thumbnail is loaded
 * through the shared image loader, using options this adapter stores in the activity. Cells reuse
 * the hotel_grid_item layout but hide its title, cover and background views. A tap on a cell opens
 * the gallery at that position with the full item list, which BriefStyleDetailItemClickListener
 * reads back from this adapter.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.bean.MienDetailBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class BriefStyleDetailAdapter extends BaseAdapter {

    final BriefStyleDetailActivity activity;

    private Context context;
    /**
     * Package-visible so the click listener can pass the whole list on to the gallery.
     */
    ArrayList<MienDetailBean> items;

    public BriefStyleDetailAdapter(BriefStyleDetailActivity activity, Context context, ArrayList<MienDetailBean> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;

        // Sets the activity's imageOptions, which getView passes to every thumbnail load. These
        // give a placeholder for an empty URI, on failure and while loading, plus RGB_565 bitmaps
        // and disk caching.
        activity.imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.def_photo_thumb)
                .showImageOnFail(R.drawable.def_photo_thumb).showImageOnLoading(R.drawable.def_photo_thumb).resetViewBeforeLoading(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(AppConfig.fadeInDisplayer).build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BriefStyleDetailViewHolder holder;
        // A new cell is inflated and its views looked up once. A recycled cell takes its holder
        // back from the tag.
        if (convertView == null) {
            holder = new BriefStyleDetailViewHolder();
            convertView = activity.layoutInflater.inflate(R.layout.hotel_grid_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.contentImage = (ImageView) convertView.findViewById(R.id.content_img);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.cover_img);
            holder.background = (ImageView) convertView.findViewById(R.id.bg);
            convertView.setTag(holder);
        } else {
            holder = (BriefStyleDetailViewHolder) convertView.getTag();
        }
        // These are hidden on every bind, new or recycled, because this grid uses only the content
        // image of the shared layout.
        holder.coverImage.setVisibility(View.GONE);
        holder.background.setVisibility(View.GONE);
        holder.title.setVisibility(View.GONE);
        // Clears the previous bitmap so a recycled cell does not show another photo while its
        // thumbnail loads.
        holder.contentImage.setImageDrawable(null);
        // Loads THUMB_URL here. The gallery uses the full IMG_URL when sharing.
        ImageLoader.getInstance().displayImage("http://www.media-server.example/" + items.get(position).getTHUMB_URL(), holder.contentImage,
                activity.imageOptions, activity.imageLoadingListener);
        // The listener captures this cell's current position, so the gallery opens on the tapped
        // photo.
        convertView.setOnClickListener(new BriefStyleDetailItemClickListener(this, position));
        return convertView;
    }
}
