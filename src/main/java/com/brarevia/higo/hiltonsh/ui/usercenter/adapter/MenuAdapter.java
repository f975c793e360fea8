/*
 * Binds a list of MenuItem entries to rows of the common list item layout, reusing each row's
 * MenuViewHolder from its tag. Every bind sets the icon, the main text, the arrow and red marker
 * visibility and the secondary text from the item at that position. A null list yields no rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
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
	
	private List<MenuItem> items;
	private LayoutInflater inflater;

	public MenuAdapter(Context context, List<MenuItem> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		
		MenuViewHolder holder;
		
		if (convertView == null) {
			holder = new MenuViewHolder();
			convertView = inflater.inflate(R.layout.common_list_item , null);
			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.red = (ImageView) convertView.findViewById(R.id.red);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		
		holder.icon.setImageResource(items.get(position).getImg());
		// A text resource id of zero or below selects the item's plain string instead; for
		// example, an item whose text is 0 shows its textStr.
		if (items.get(position).getText() <= 0) {
			holder.text.setText(items.get(position).getTextStr());
		} else {
			holder.text.setText(items.get(position).getText());			
		}
		holder.arrow.setVisibility(items.get(position).isShowArrow() ? View.VISIBLE : View.GONE);
		holder.red.setVisibility(items.get(position).isRed() ? View.VISIBLE : View.GONE);
		
		// Empty or null secondary text removes the second label from the layout.
		if (TextUtils.isEmpty(items.get(position).getText2())) {
			holder.text2.setVisibility(View.GONE);
		} else {
			holder.text2.setVisibility(View.VISIBLE);			
			holder.text2.setText(items.get(position).getText2());
		}
		
		// Zero means no custom color, so the label's color is changed only for non-zero values.
		if (items.get(position).getText2Color() != 0) {
			holder.text2.setTextColor(items.get(position).getText2Color());
		}
		
		return convertView;
	}
	
}
