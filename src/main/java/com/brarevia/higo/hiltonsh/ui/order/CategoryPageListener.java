/*
 * Keeps OrderActivity's current category and its category list in step with the dish pager. On
 * each page change it picks the category at the same index, scrolls the list to it and marks it in
 * categoryAdapter. It loads that category's dishes if none are stored, then refreshes the visible
 * category.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.support.v4.view.ViewPager;

class CategoryPageListener implements  ViewPager.OnPageChangeListener {

    final OrderActivity activity;

    CategoryPageListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentCategory = activity.categories.get(position);
        activity.categoryList.setSelection(position);
        activity.categoryAdapter.setSelectedPosition(position);

        // A key that is present but mapped to null counts as not loaded, so loadDishes runs for it
        // again.
        if (!activity.dishesByCategory.containsKey(activity.currentCategory) || activity
                .dishesByCategory.get(activity.currentCategory) == null) {
            activity.loadDishes(activity.currentCategory);
        }
        activity.refreshCurrentCategory();
    }
}
