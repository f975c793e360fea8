/*
 * Pages over a fixed list of ready-made views, and each view also serves as the key object that
 * ViewPager tracks for its page.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CircumViewpagerAdapter extends PagerAdapter {

    private List<View> views;
    
    public CircumViewpagerAdapter (List<View> views){
        this.views = views;
    }
    
    /**
     * Removes the page's view from the pager and ignores any exception the removal throws.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            ((ViewPager) container).removeView(views.get(position));
        } catch (Exception e) {}
    }

    @Override
    public void finishUpdate(View container) {}

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * Adds the view at child index 0 and returns the view itself, which isViewFromObject then
     * matches by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {}
}
