/*
 * Fills the side menu list. Each row shows an item's icon and text, plus a red dot when the item
 * is flagged. Recycled rows reuse a MenuViewHolder kept as the view tag.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.MenuItem;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

	private List<MenuItem> menuItems;
	private LayoutInflater inflater;

	public MenuAdapter(Context context, List<MenuItem> list) {
		this.menuItems = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives an empty menu.
		return menuItems == null ? 0 : menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not exposed; getView reads the list by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		// Only new rows inflate the layout and look up the three child views.
		if (convertView == null) {
			holder = new MenuViewHolder();
			convertView = inflater.inflate(R.layout.home_left_menu_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			holder.redDot = (ImageView) convertView.findViewById(R.id.redPoint);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		// Every field, including the red dot's visibility, is set on each call, because a recycled
		// row may still show the previous item's state.
		holder.icon.setImageResource(menuItems.get(position).getImg());
		holder.textView.setText(menuItems.get(position).getText());
		// 显示/隐藏小红点
		if (menuItems.get(position).isRed())
			holder.redDot.setVisibility(View.VISIBLE);
		else
			holder.redDot.setVisibility(View.GONE);

		return convertView;
	}

}
