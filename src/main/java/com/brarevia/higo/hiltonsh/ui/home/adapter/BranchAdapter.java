/*
 * Lists branches by name and address in an adapter view. Recycled rows reuse a BranchViewHolder
 * kept as the row's tag.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Subbranch;

import java.util.List;

public class BranchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Subbranch> branches;

	public BranchAdapter(Context context, List<Subbranch> list) {
		this.branches = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return branches == null ? 0 : branches.size();
	}

	/**
	 * No item objects or ids are exposed; getView reads the list by position.
	 */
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
		BranchViewHolder holder;
		// Only a new row inflates the layout and looks up its child views; a recycled row takes
		// the holder from its tag.
		if (convertView == null) {
			holder = new BranchViewHolder();
			convertView = inflater.inflate(R.layout.home_branch_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.addressView = (TextView) convertView.findViewById(R.id.location);
			convertView.setTag(holder);
		} else {
			holder = (BranchViewHolder) convertView.getTag();
		}
		// Both texts are set on every call, since a recycled row still shows the previous branch.
		holder.nameView.setText(branches.get(position).getMERCHANT_NAME());
		holder.addressView.setText(branches.get(position).getADDRESS());
		return convertView;
	}

}
