/*
 * Adapts the search fragment's result list to dish rows, reusing each row through a view holder
 * stored as the row's tag. Each bind rewires the image click to the fragment and the count control
 * to the activity's shared count listener. It tags them with the current dish and sets the control
 * from the activity's stored count, so a recycled row shows its own dish's quantity.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.nostra13.universalimageloader.core.ImageLoader;

class DishSearchAdapter extends BaseAdapter {
	final OrderSearchFragment fragment;
	LayoutInflater inflater;

	DishSearchAdapter(OrderSearchFragment fragment, Context context) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null result list counts as empty, so the list shows no rows before a search.
		return fragment.results == null ? 0 : fragment.results.size();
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
		Dish dish = fragment.results.get(position);

		DishSearchViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dish_list_item, null);
			
			holder = new DishSearchViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.materialView = (TextView) convertView.findViewById(R.id.material);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.imageView = (ImageView) convertView.findViewById(R.id.img);
			holder.addSubstractView = (AddSubstractView) convertView.findViewById(R.id.as);

			convertView.setTag(holder);
		}
		else {
			holder = (DishSearchViewHolder) convertView.getTag();
		}
		
		// Listeners and tags are set on every bind, not only on inflation, because a reused row
		// may now show a different dish.
		holder.imageView.setOnClickListener(fragment);
		holder.addSubstractView.setListener(fragment.activity.dishCountListener);
		
		holder.imageView.setTag(dish);
		holder.addSubstractView.setTag(R.id.as, dish);
		// The count listener reads this row view to hide the control when the count drops to zero.
		holder.addSubstractView.setTag(R.id.add, convertView);
		
		ImageLoader.getInstance().displayImage("http://www.restaurant.example/" + dish.getTHUMBNAIL_SMALL(), holder.imageView, fragment.activity.imageOptions);
		holder.nameView.setText(dish.getDISH_NAME());
		// A dish without detail gets an empty material and price instead of a null dereference.
		holder.materialView.setText(fragment.getString(R.string.material, dish.getDETAIL() == null ? "" : dish.getDETAIL().RAW_MATERIAL));
		holder.priceView.setText(dish.getDETAIL() == null ? "" : ("" + dish.getDETAIL().PRICE));
		
		int count = fragment.activity.getDishCount(dish);
		holder.addSubstractView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		holder.addSubstractView.setCount(count);
		convertView.setTag(R.id.as, dish);
		return convertView;
	}

}
