/*
 * Binds CircumDetailBean entries to detail rows showing a logo, title, address, phone number and
 * summary. getView recycles rows through CircumDetailViewHolder and clears every field. It hides
 * the address and phone blocks when their value is empty, then fills the row and starts an
 * asynchronous logo load. Each bind attaches a PhoneClickListener to the phone text and a
 * CircumDetailClickListener to the row. Both carry the position, so they read the current bean
 * from items.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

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
import com.brarevia.higo.hiltonsh.bean.CircumDetailBean;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class CircumDetailAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<CircumDetailBean> items;
	DisplayImageOptions options;

    public CircumDetailAdapter(Context context, ArrayList<CircumDetailBean> items){
    	this.context = context;
    	this.items = items;
    	// These options are shared by every row: a stub image while loading, memory and disk
    	// caching, the shared fade-in displayer from AppConfig, stretching to the view, and
    	// RGB_565 decoding, which halves bitmap memory compared with 4-byte pixels.
    	options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)//加载图片时会在内存中加载缓存
        .cacheOnDisc(true)// 加载图片时会在磁盘中加载缓存
        .showStubImage(R.drawable.def_list_img)//加载过程中显示的图片
        .displayer(AppConfig.fadeInDisplayer)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//使用上下左右缩放方式截取图片
        .bitmapConfig(Bitmap.Config.RGB_565)//设置图片格式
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
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
    	CircumDetailViewHolder viewHolder;
    	if (view == null) {
    		view = LayoutInflater.from(context).inflate(R.layout.hotel_circum_details_item, null);
    		viewHolder = new CircumDetailViewHolder(this);
    		viewHolder.logo = (ImageView) view.findViewById(R.id.iv_logo);
    		viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
    		viewHolder.address = (TextView) view.findViewById(R.id.tv_add);
    		viewHolder.phone = (TextView) view.findViewById(R.id.tv_phone);
    		// The underline is set once at inflation, and the flag stays on the paint for every
    		// later reuse of the row.
    		viewHolder.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    		viewHolder.phone.getPaint().setAntiAlias(true);//抗锯齿
    		viewHolder.summary = (TextView) view.findViewById(R.id.tv_desc);
			viewHolder.addressLayout = view.findViewById(R.id.lay_add);
			viewHolder.telLayout = view.findViewById(R.id.tel_lay);
    		view.setTag(viewHolder);
		} else {
			viewHolder = (CircumDetailViewHolder) view.getTag();
		}
    	// A recycled row keeps the last item's text and image, so every field is cleared before
    	// binding.
    	viewHolder.logo.setImageDrawable(null);
    	viewHolder.title.setText("");
    	viewHolder.address.setText("");
    	viewHolder.phone.setText("");
    	viewHolder.summary.setText("");
		// Visibility is set in both branches because a recycled row may have been hidden for an
		// earlier item. An empty or null address hides the whole address block.
		if (TextUtils.isEmpty(items.get(position).getADDRESS())) {
			viewHolder.addressLayout.setVisibility(View.GONE);
		}else {
			viewHolder.addressLayout.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(items.get(position).getTEL())) {
			viewHolder.telLayout.setVisibility(View.GONE);
		} else {
			viewHolder.telLayout.setVisibility(View.VISIBLE);
		}
    	viewHolder.title.setText(items.get(position).getTITLE());
    	viewHolder.address.setText(items.get(position).getADDRESS());
		viewHolder.phone.setText(items.get(position).getTEL());
    	viewHolder.summary.setText(items.get(position).getSUMMARY());
    	String url = "http://www.portal-server.example/" + items.get(position).getIMG_URL();
    	ImageLoader.getInstance().displayImage(url, viewHolder.logo,options);
    	// Both listeners are replaced on each bind so the position they carry matches the row's
    	// current item.
    	viewHolder.phone.setOnClickListener(new PhoneClickListener(this, position));
		view.setOnClickListener(new CircumDetailClickListener(this, position));
		return view;
	}
}
