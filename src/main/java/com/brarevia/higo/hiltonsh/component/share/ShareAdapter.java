/*
 * Fills a grid with share targets, one fixed-size cell per ShareItem showing its icon and label.
 * Cells are inflated once and reused: a ViewHolder stored in the view's tag keeps the icon and
 * text views so lookups are not repeated. Cell size comes from the constructor, which
 * SharePanelActivity computes from the screen width.
 */
package com.brarevia.higo.hiltonsh.component.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter{

	private ArrayList<ShareItem> items;
	private int itemHeight;
	private int itemWidth;
	
	DisplayImageOptions imageOptions;
	
	private LayoutInflater inflater;
	
	/**
	 * Keeps the given list itself, so the counts and rows shown follow whatever that list holds at
	 * the time.
	 */
	public ShareAdapter(Activity activity, ArrayList<ShareItem> items, int itemHeight, int itemWidth){
		this.items = items;
		this.itemHeight = itemHeight;
		this.itemWidth = itemWidth;
		inflater = activity.getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		return this.items.size();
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
		ViewHolder holder = null;
		// Inflates and sets up a cell only when no recycled view is given.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.sharepanel_item, null);
			// Each cell gets the fixed width and height passed in, so the grid cells stay the same
			// size.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			holder = new ViewHolder(this);
			holder.icon = ((ImageView)convertView.findViewById(R.id.img));
			holder.text = ((TextView)convertView.findViewById(R.id.text));
			
			convertView.setTag(holder);
		}
		// Read from the tag in both cases, so new and recycled cells are bound the same way.
		holder = (ViewHolder)convertView.getTag();
		
		ShareItem item = this.items.get(position);
		holder.icon.setImageResource(item.iconRes);
		holder.text.setText(item.textRes);
		
		return convertView;
	}

}
