/*
 * Binds each Recommend to a recycled list row showing its image, title, phone and summary. It also
 * attaches click handlers for the phone text and the whole row. The list is held by reference, so
 * count and items follow whatever the caller's list holds. Images load through the shared
 * ImageLoader with memory and disk caching and a stub drawable while loading.
 */
package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Recommend;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	List<Recommend> recommends;
	Context context;
	/**
	 * Built once per adapter and reused for every row. RGB_565 uses two bytes per pixel instead of
	 * four.
	 */
	DisplayImageOptions displayOptions;
	
	public RecommendAdapter(Context context, List<Recommend> recommends) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.recommends = recommends;
		
		displayOptions = new DisplayImageOptions.Builder()
											.cacheInMemory(true).cacheOnDisc(true)
											.showStubImage(R.drawable.def_list_img)
											.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
											.displayer(AppConfig.fadeInDisplayer)
											.bitmapConfig(Bitmap.Config.RGB_565)
											.build();
	}

	@Override
	public int getCount() {
		return recommends.size();
	}

	@Override
	public Object getItem(int position) {
		return recommends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A null convertView means there is no recycled row. In that case the row is inflated, its
		// children are looked up once and kept in a ViewHolder on the tag. A recycled row reuses
		// its holder.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.recommend_list_item, null);

			holder = new ViewHolder();

			holder.image = (ImageView) convertView
					.findViewById(R.id.preferential_iv);
			holder.title = (TextView) convertView
					.findViewById(R.id.preferential_title_tv);
			
			holder.phone = (TextView) convertView
					.findViewById(R.id.tv_phone);
			holder.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holder.phone.getPaint().setAntiAlias(true);//抗锯齿
			
			holder.summary = (TextView) convertView
					.findViewById(R.id.preferential_details_tv);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Clears the recycled row's previous content before binding, so old text or a previous
		// image does not show while the new image loads.
		holder.image.setImageDrawable(null);
		holder.title.setText("");
		holder.summary.setText("");
		holder.phone.setText("");

		
		holder.title.setText(recommends.get(position).getTITLE());
		holder.phone.setText(recommends.get(position).getTEL());
		
		// The item's IMG_URL is appended to a fixed base address, so it is expected as a path
		// relative to that base.
		ImageLoader.getInstance().displayImage("http://www.portal.example/"+ recommends.get(position).getIMG_URL(),
				holder.image,displayOptions );
		

		holder.summary.setText(recommends.get(position).getSUMMARY());

		// New listeners are created on every bind, so a recycled row acts on its current position
		// rather than the one it was first built for.
		holder.phone.setOnClickListener(new PhoneClickListener(this, position));
		
		convertView.setOnClickListener(new ItemClickListener(this, position));
		return convertView;
	}

}
