/*
 * Fills the quick-service list with one quick_service_item row per QuickServiceBean: the category
 * name, a fixed arrow icon and a rounded logo loaded by Universal Image Loader. Rows are recycled
 * through a QuickServiceViewHolder kept in the view tag, and each bound row gets a
 * QuickServiceItemClickListener for its category id.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.QuickServiceBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class QuickServiceAdapter extends BaseAdapter {

	/**
	 * Held as passed, not copied; it must be non-null because getCount calls size on it.
	 */
	ArrayList<QuickServiceBean> items;
	Context context;
	DisplayImageOptions imageOptions;

	public QuickServiceAdapter(Context context,
			ArrayList<QuickServiceBean> items) {
		this.context = context;
		this.items = items;

		// def_list_icon stands in while loading, for an empty URI and on failure. Corners are
		// rounded with a radius of 20, images are cached in memory and on disk, and RGB_565 uses 2
		// bytes per pixel instead of ARGB_8888's 4.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.def_list_icon)
				.showImageOnFail(R.drawable.def_list_icon)
				.showImageOnLoading(R.drawable.def_list_icon)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(20)).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuickServiceViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quick_service_item, null);
			holder = new QuickServiceViewHolder(this);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.arrow = (ImageView) convertView.findViewById(R.id.sangle);
			convertView.setTag(holder);
		} else {
			holder = (QuickServiceViewHolder) convertView.getTag();
		}
		// A recycled row still shows the previous item's content, so its views are cleared before
		// the new item is bound.
		holder.logo.setImageDrawable(null);
		holder.arrow.setImageDrawable(null);
		holder.title.setText("");
		holder.title.setText(items.get(position).getCATEGORY_NAME());
		holder.arrow.setImageResource(R.drawable.sangle_logo);

		ImageLoader.getInstance()
				.displayImage(
						"http://www.imagehost.example/" + items.get(position).getIMG_URL(),
						holder.logo, imageOptions);

		String categoryId = items.get(position).getCATEGORY_ID();
		// A new listener per bind captures this row's category id, so a reused view opens the
		// category it now shows.
		convertView.setOnClickListener(new QuickServiceItemClickListener(this, categoryId));

		return convertView;
	}
}
