/*
 * Fills a list with one row per BriefServiceBean, showing its title, its summary and a logo loaded
 * by appending IMG_URL to a fixed base address. getView inflates brief_service_item only when no
 * row is recycled and caches the three child views in a BriefServiceViewHolder tag. It then binds
 * the item and attaches a fresh BriefServiceClickListener. That listener reads the package-visible
 * context and items fields to open the bean in WebViewActivity.
 */
package com.brarevia.higo.hiltonsh.ui.introduction.brief;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.BriefServiceBean;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class BriefServiceAdapter extends BaseAdapter {

	Context context;
	ArrayList<BriefServiceBean> items;
	DisplayImageOptions displayOptions;
	
	public BriefServiceAdapter(Context context, ArrayList<BriefServiceBean> listData) {
		this.context = context;
		this.items = listData;
		// A stub drawable shows until the download finishes, and EXACTLY_STRETCHED scales the
		// decoded image to the exact target size, enlarging it if needed.
		this.displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.showStubImage(R.drawable.def_list_img)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(AppConfig.fadeInDisplayer)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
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
		// Every row reports the same id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BriefServiceViewHolder holder = null;
		if (convertView == null) {
			// The row is inflated with a null parent, so layout_ attributes on the row layout's
			// root are ignored.
			convertView = LayoutInflater.from(context).inflate(R.layout.brief_service_item, null);
			holder = new BriefServiceViewHolder(this);
			holder.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.summary = (TextView) convertView.findViewById(R.id.tv_desc);
			convertView.setTag(holder);
		} else {
			holder = (BriefServiceViewHolder) convertView.getTag();
		}
		// Resetting before binding keeps a recycled row from briefly showing the previous item.
		holder.logo.setImageDrawable(null);
		holder.title.setText("");
		holder.summary.setText("");
		
		holder.title.setText(items.get(position).getTITLE());
		holder.summary.setText(items.get(position).getSUMMARY());
		ImageLoader.getInstance().displayImage("http://www.app-backend.example/" + items.get(position).getIMG_URL(), holder.logo, this.displayOptions);
		
		// A new listener is made on each bind and captures the current position, so a recycled
		// row's click always opens the item it now shows.
		convertView.setOnClickListener(new BriefServiceClickListener(this, position));
		return convertView;
	}
	
}
