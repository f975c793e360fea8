/*
 * Fills the detail list with one quick_service_details_item row per QuickServiceDetailBean: title,
 * summary, an underlined phone number and an image loaded by Universal Image Loader. The phone
 * block is hidden for items without a number. Each bind attaches a QuickServicePhoneClickListener
 * to the phone text and a QuickServiceDetailClickListener to the row, both keyed by position, and
 * views are reused through QuickServiceDetailViewHolder.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.QuickServiceDetailBean;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class QuickServiceDetailsAdapter extends BaseAdapter {
	ArrayList<QuickServiceDetailBean> items;
	Context context;
	DisplayImageOptions imageOptions;

	public QuickServiceDetailsAdapter(Context context,
			ArrayList<QuickServiceDetailBean> items) {
		this.context = context;
		this.items = items;
		// def_list_img is shown as the stub while loading; images fade in through
		// AppConfig.fadeInDisplayer and are decoded as RGB_565.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(R.drawable.def_list_img)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(AppConfig.fadeInDisplayer)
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
		QuickServiceDetailViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quick_service_details_item, null);
			holder = new QuickServiceDetailViewHolder(this);

			holder.image = (ImageView) convertView.findViewById(R.id.iv_logo);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.summary = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.telLayout = convertView.findViewById(R.id.tel_lay);
			holder.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
			// setFlags replaces the whole paint flag set, anti-aliasing included, so anti-aliasing
			// is turned back on afterwards; both calls run once per inflated row.
			holder.phone.getPaint().setAntiAlias(true);
			convertView.setTag(holder);
		} else {
			holder = (QuickServiceDetailViewHolder) convertView.getTag();
		}
		holder.image.setImageDrawable(null);
		holder.title.setText("");
		holder.summary.setText("");
		holder.phone.setText("");

		// TextUtils.isEmpty is true for null or "". Visibility is set in both branches because a
		// reused row may carry the other state.
		if (TextUtils.isEmpty(items.get(position).getTEL())) {
			holder.telLayout.setVisibility(View.GONE);
		} else {
			holder.telLayout.setVisibility(View.VISIBLE);
		}

		holder.title.setText(items.get(position).getTITLE());
		holder.summary.setText(items.get(position).getSUMMARY());
		holder.phone.setText(items.get(position).getTEL());

		ImageLoader.getInstance()
				.displayImage(
						"http://www.imagehost.example/" + items.get(position).getIMG_URL(),
						holder.image, imageOptions);
		// The phone TextView has its own click listener, so taps on it are handled there rather
		// than by the row listener.
		holder.phone
				.setOnClickListener(new QuickServicePhoneClickListener(this,
						position));
		convertView
				.setOnClickListener(new QuickServiceDetailClickListener(this,
						position));
		return convertView;
	}
}
