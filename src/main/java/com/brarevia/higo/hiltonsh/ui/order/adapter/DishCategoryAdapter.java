/*
 * Supplies rows for a list or grid of dish categories, each showing the category name from the
 * given list. The caller marks one row as selected through setSelectedPosition, which stores the
 * index and triggers a redraw. getView then paints that row with the category background colour
 * and every other row transparent.
 */
package com.brarevia.higo.hiltonsh.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.DishCategory;

import java.util.List;

/**
 * 菜系adapter
 */
public class DishCategoryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<DishCategory> categories;
    /**
     * Index of the highlighted row. The value -1 matches no row, so nothing is highlighted until a
     * selection is made.
     */
    int selectedPosition = -1;

    public DishCategoryAdapter(Context context, List<DishCategory> categories) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View rowView, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.food_category_item, null);
        TextView textView = (TextView) view.findViewById(R.id.grid_item_tv);
        textView.setText(categories.get(i).getCATEGORY_NAME());
        // Both branches set a colour, so each row's background depends only on the current
        // selection.
        if (selectedPosition == i) {
            view.setBackgroundColor(context.getResources().getColor(R.color.category_bg));
        } else {
            view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        return view;
    }
}
