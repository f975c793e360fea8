/*
 * Renders one category's dishes for a page of the dish pager. Rows are read from
 * OrderActivity.dishesByCategory on every call, so the list follows whatever the activity has
 * loaded. Each row shows the name, raw material text, price, a thumbnail and an add/subtract
 * counter whose value and visibility come from OrderActivity.getDishCount. Image clicks go to the
 * activity itself and counter changes go to activity.dishCountListener; both find the dish through
 * view tags set here.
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
import com.brarevia.higo.hiltonsh.bean.DishCategory;
import com.nostra13.universalimageloader.core.ImageLoader;

class DishListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    final OrderActivity activity;
    DishCategory category;

    DishListAdapter(OrderActivity activity, Context context, DishCategory category) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.category = category;
    }

    @Override
    public int getCount() {
        // A category with no stored list shows as empty rather than failing.
        return activity.dishesByCategory.get(category) == null ? 0 : activity
                .dishesByCategory.get(category).size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        DishViewHolder vh;
        Dish dish = activity.dishesByCategory.get(category).get(pos);

        if (view == null) {
            view = inflater.inflate(R.layout.dish_list_item, null);
            vh = new DishViewHolder();
            vh.name = (TextView) view.findViewById(R.id.name);
            vh.material = (TextView) view.findViewById(R.id.material);
            vh.price = (TextView) view.findViewById(R.id.price);
            vh.image = (ImageView) view.findViewById(R.id.img);
            vh.addSubtract = (AddSubstractView) view
                    .findViewById(R.id.as);
            view.setTag(vh);
        } else {
            vh = (DishViewHolder) view.getTag();
        }
        // Listeners and tags are set on every call, not only on inflation, because a recycled row
        // now shows a different dish.
        vh.image.setOnClickListener(activity);
        vh.addSubtract.setListener(activity.dishCountListener);
        vh.image.setTag(dish);
        // The counter carries its dish under R.id.as and its whole row under R.id.add, so its
        // listener can reach both.
        vh.addSubtract.setTag(R.id.as, dish);
        vh.addSubtract.setTag(R.id.add, view);
        ImageLoader.getInstance().displayImage("http://www.hotel-app.example/" + dish.getTHUMBNAIL_SMALL(), vh.image,
                                               activity.imageOptions);

        vh.name.setText(dish.getDISH_NAME());
        vh.material.setText(activity.getString(R.string.material, dish.getDETAIL() == null ? "" : dish
                .getDETAIL().RAW_MATERIAL));
        vh.price.setText(dish.getDETAIL() == null ? "" : "" + dish.getDETAIL().PRICE);
        int count = activity.getDishCount(dish);
        // The counter is hidden while the count is zero: a count of 2 shows it holding 2, and a
        // count of 0 hides it.
        vh.addSubtract.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        vh.addSubtract.setCount(count);
        // The row view also carries its dish under R.id.as, so code that receives the row can read
        // the dish with the same key.
        view.setTag(R.id.as, dish);
        return view;
    }
}
