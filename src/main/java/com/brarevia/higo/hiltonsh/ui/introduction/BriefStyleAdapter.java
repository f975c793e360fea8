/*
 * Binds a list of MienBean albums to grid cells inflated from hotel_grid_item. Each cell shows the
 * album name with its child count and a thumbnail loaded through the shared image loader. At
 * construction the adapter writes its image options into the activity. While binding it reads the
 * activity's inflater and loading listener. A tap on a cell hands that album's child count and id
 * to a BriefStyleItemClickListener.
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
import com.brarevia.higo.hiltonsh.bean.MienBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class BriefStyleAdapter extends BaseAdapter {

    final BriefStyleActivity activity;

    Context context;
    private ArrayList<MienBean> items;

    public BriefStyleAdapter(BriefStyleActivity activity, Context context, ArrayList<MienBean> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;

        // Overwrites the activity's displayOptions. Every image this adapter loads then shows the
        // placeholder drawable while loading, for an empty URI and on failure, uses RGB_565
        // bitmaps and is cached on disk.
        activity.displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.def_photo_thumb)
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
        BriefStyleViewHolder holder;
        // Only a fresh cell is inflated and has its child views looked up. A recycled cell reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new BriefStyleViewHolder();
            convertView = activity.inflater.inflate(R.layout.hotel_grid_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.contentImage = (ImageView) convertView.findViewById(R.id.content_img);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.cover_img);
            holder.background = (ImageView) convertView.findViewById(R.id.bg);
            convertView.setTag(holder);
        } else {
            holder = (BriefStyleViewHolder) convertView.getTag();
        }
        // Clears the text and image left by the item this recycled cell showed before, so stale
        // content is not visible while the new image loads.
        holder.title.setText("");
        holder.contentImage.setImageDrawable(null);
        int childCount = items.get(position).getCHILD_COUNT();
        // For example, the name "Lobby" with 3 children gives the title "Lobby (3)".
        holder.title.setText(items.get(position).getNAME() + " (" + childCount + ")");
        ImageLoader.getInstance().displayImage("http://www.media-server.example/" + items.get(position).getIMG_URL(), holder.contentImage,
                activity.displayOptions, activity.imageLoadingListener);
        String albumId = items.get(position).getALBUM_ID();
        // A new listener is attached on every bind, so a tap always uses the child count and album
        // id of the item now at this position.
        convertView.setOnClickListener(new BriefStyleItemClickListener(this, childCount, albumId));
        return convertView;
    }
}
