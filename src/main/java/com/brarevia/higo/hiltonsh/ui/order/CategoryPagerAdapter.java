/*
 * Supplies the dish ViewPager with one page per category, each page a ListView of that category's
 * dishes backed by a DishListAdapter. Pages and their adapters are cached in OrderActivity.views
 * and pageAdapters by position, so a page inflated once is reused each time the pager asks for it
 * again. destroyItem only detaches the view from the pager. The page count comes from
 * OrderActivity.categories and is zero while that list is null.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;

class CategoryPagerAdapter extends PagerAdapter {

    final OrderActivity activity;
    LayoutInflater inflater;

    CategoryPagerAdapter(OrderActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(View view, int pos, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public void finishUpdate(View view) {

    }

    @Override
    public int getCount() {
        return activity.categories == null ? 0 : activity.categories.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        // Both caches are created together on the first call, so a non-null views implies a
        // non-null pageAdapters.
        if (activity.views == null) {
            activity.views = new SparseArray<>();
            activity.pageAdapters = new SparseArray<>();
        }
        if (activity.views.get(position) == null) {
            View v = inflater.inflate(R.layout.dish_list, null);
            ListView listView = (ListView) v.findViewById(R.id.listView);
            listView.setOnItemClickListener(activity.dishClickListener);
            DishListAdapter adapter = new DishListAdapter(activity, activity, activity.categories
                    .get(position));
            listView.setAdapter(adapter);
            activity.views.put(position, v);
            activity.pageAdapters.put(position, adapter);
        }
        // A cached page may show counts or dishes that have changed since it was built, so its
        // adapter is refreshed every time the page is attached.
        activity.pageAdapters.get(position).notifyDataSetChanged();
        ((ViewPager) view).addView(activity.views.get(position), 0);
        return activity.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is plain
        // equality.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {

    }
}
