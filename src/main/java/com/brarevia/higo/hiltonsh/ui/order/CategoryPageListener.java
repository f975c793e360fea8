package com.brarevia.higo.hiltonsh.ui.order;

import android.support.v4.view.ViewPager;

/**
 * Keeps the category list, the current category and the dish data in step with the pager.
 */
class CategoryPageListener implements  ViewPager.OnPageChangeListener {

    final OrderActivity activity;

    CategoryPageListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // The page position indexes categories, the category list and its adapter alike.
        activity.currentCategory = activity.categories.get(arg0);
        activity.categoryList.setSelection(arg0);
        activity.categoryAdapter.setSelectedPosition(arg0);

        // Loads only when the category has no list yet. An empty list that was already loaded is
        // not fetched again.
        if (!activity.dishesByCategory.containsKey(activity.currentCategory) || activity
                .dishesByCategory.get(activity.currentCategory) == null) {
            activity.loadDishes(activity.currentCategory);
        }
        activity.refreshCurrentCategory();
    }
}
