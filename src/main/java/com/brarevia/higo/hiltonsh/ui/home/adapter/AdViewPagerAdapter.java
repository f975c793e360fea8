/*
 * Feeds ad images to a ViewPager and lets several ads scroll endlessly. getCount reports a huge
 * page count, and instantiateItem and AdClickListener both reduce the position modulo the array
 * length to pick the ad. Each page inflates its own layout and loads its image asynchronously from
 * a fixed base URL, using options built once in the constructor. destroyItem removes the page
 * again.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Adapter for ViewPager, display advertisement images.
 */
public class AdViewPagerAdapter extends PagerAdapter {

	Ad[] ads;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	LayoutInflater inflater;
	Context context;

	/**
	 * Create a default AdViewPagerAdapter.
	 * @param ads Ads array
	 * @param defaultResId default image resource, not used
	 */
	public AdViewPagerAdapter(Ad[] ads, int defaultResId, Context context) {
		if (ads == null || ads.length <= 0) {
		} 
		this.ads = ads;		
		this.context = context;
		inflater = LayoutInflater.from(context);
		
		// Resetting the view before loading avoids briefly showing a recycled image, and RGB_565
		// stores two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
			.resetViewBeforeLoading(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(AppConfig.fadeInDisplayer)
			.build();
	}
	
	public AdViewPagerAdapter(Ad[] ads, Context context) {
		this(ads, R.drawable.def_ad, context);
	}

	/**
	 * More than one ad reports Integer.MAX_VALUE pages so the pager can scroll endlessly.
	 */
	@Override
	public int getCount() {
		// A null or empty array gives no pages, and a single ad gives one page, so it cannot be
		// swiped.
		return ((ads != null && ads.length != 0) ? (ads.length == 1 ? 1
				: Integer.MAX_VALUE) : 0);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so a page matches only its own
		// view.
		return view.equals(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View view, int position) {
		View adView = inflater.inflate(R.layout.ad_item, null);
		ImageView img = (ImageView) adView.findViewById(R.id.img);
		
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// Ads are taken cyclically: with 3 ads, position 4 shows ads[1].
		String realUri = "http://www.imageserver.example/" + ads[position % ads.length].getIMG_URL();
		
		imageLoader.displayImage(realUri, img, displayOptions, null);
		
		img.setOnClickListener(new AdClickListener(this, position));

		((ViewPager) view).addView(adView, 0);
		return adView;
	}

	@Override
	public void restoreState(Parcelable p, ClassLoader c) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}
	
}
