/*
 * Binds a list of CircumBean category entries to rows showing a rounded logo, a title and a fixed
 * arrow icon. getView reuses recycled rows through CircumViewHolder, clears them, fills them from
 * the bean at the position, and starts an asynchronous logo load through the shared ImageLoader.
 * That load uses options built once in the constructor. Tapping a row passes the bean's category
 * id to a CircumClickListener, which opens the detail screen.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.CircumBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class CircumAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<CircumBean> items;
	DisplayImageOptions options;

    public CircumAdapter(Context context, ArrayList<CircumBean> items){
    	this.context = context;
    	this.items = items;
    	// These options are shared by every row. The default list icon covers empty URIs, failures
    	// and loading. Images are cached in memory and on disk, stretched to the view, drawn with
    	// corners of radius 20 and decoded as RGB_565, which takes 2 bytes per pixel instead of 4.
    	options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.def_list_icon) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.def_list_icon) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnLoading(R.drawable.def_list_icon)
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new RoundedBitmapDisplayer(20))
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .build();// 构建完成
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
    	CircumViewHolder viewHolder;
    	if (view == null) {
    		view = LayoutInflater.from(context).inflate(R.layout.hotel_circum_items, null);
    		viewHolder = new CircumViewHolder(this);
    		viewHolder.logo = (ImageView) view.findViewById(R.id.logo);
    		viewHolder.title = (TextView) view.findViewById(R.id.title);
    		viewHolder.arrow = (ImageView) view.findViewById(R.id.sangle);
    		
    		view.setTag(viewHolder);
		} else {
			viewHolder = (CircumViewHolder) view.getTag();
		}
    	// A recycled row still shows the previous item, so all three views are cleared before the
    	// new position is bound.
    	viewHolder.logo.setImageDrawable(null);
    	viewHolder.arrow.setImageDrawable(null);
    	viewHolder.title.setText("");
    	viewHolder.title.setText(items.get(position).getCATEGORY_NAME());
    	viewHolder.arrow.setImageResource(R.drawable.sangle_logo);
    	// The bean's image path is appended to a fixed server base URL.
    	String url = "http://www.portal-server.example/" + items.get(position).getIMG_URL();
    	ImageLoader.getInstance().displayImage(url, viewHolder.logo,options);//ImageLoader框架的使用
    	
    	String category = items.get(position).getCATEGORY_ID();

		// A new listener is set on every bind, so a recycled row opens the category of its current
		// position rather than the one it was built for.
		view.setOnClickListener(new CircumClickListener(this, category));
		return view;
	}
}
