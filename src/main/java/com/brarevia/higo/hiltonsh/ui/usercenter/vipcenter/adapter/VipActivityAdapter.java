/*
 * Adapts a list of VipActivity records to rows of count_activities_item. getView fills the title
 * from the activity info, the remaining balance between two string resources, and the validity
 * range through a formatted string. Rows are reused through a VipActivityViewHolder kept in the
 * view tag.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;

import java.util.List;

/**
 * One row per count activity of the list it was given (the activity's own list): its name, the
 * counts left and the validity.
 */
public class VipActivityAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The same list object is kept, so changes the owner makes show after notifyDataSetChanged.
	 */
	private List<VipActivity> activities;
	private LayoutInflater inflater;

	public VipActivityAdapter(Context context, List<VipActivity> activities) {
		this.context = context;
		this.activities = activities;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows no rows; getItem and getView are only reached when getCount is
		// positive.
		return activities == null ? 0 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VipActivityViewHolder holder;
		if (convertView == null) {
			holder = new VipActivityViewHolder();
			convertView = inflater.inflate(R.layout.count_activities_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.remainCount = (TextView) convertView.findViewById(R.id.remain_count);
			holder.expiryDate = (TextView) convertView.findViewById(R.id.expiry_date);
			convertView.setTag(holder);
		} else {
			holder = (VipActivityViewHolder) convertView.getTag();
		}

		VipActivity activity = activities.get(position);
		holder.title.setText(activity.getACTIVITY_INFO().ACTIVITY_NAME);
		// The balance sits between the two resources; e.g. a balance of 3 reads the remain_times
		// text, then 3, then the unit_count text.
		holder.remainCount.setText(context.getString(R.string.remain_times) + activity.getBALANCE()
				+ context.getString(R.string.unit_count));
		// Null dates become empty strings, because the string formatter would otherwise print the
		// word null.
		holder.expiryDate.setText(context.getString(R.string.expiry_date_tail,
				activity.getVALID_FROM() == null ? "" : activity.getVALID_FROM(),
				activity.getVALID_TO() == null ? "" : activity.getVALID_TO()));
		return convertView;
	}
}
