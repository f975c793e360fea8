/*
 * Sets up process-wide services at startup and tracks, per key, whether a guide has already been
 * shown. onCreate runs its steps after the parent's onCreate, in this order: image loader, online
 * configuration, shared typeface, then the last saved subbranch. The guide flags live only in a
 * field, so they start empty in each process.
 */
package com.brarevia.higo.hiltonsh;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import com.baidu.frontia.FrontiaApplication;
import com.brarevia.higo.hiltonsh.ui.widget.TypefaceTextView;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class HotelPortalApplication extends FrontiaApplication {
	
	public static final String TAG = "HotelPortalApplication";
	
	/**
	 * Configures the ImageLoader singleton with worker threads at priority 3 (NORM_PRIORITY 5
	 * minus 2) and one cached size per image in memory. It also uses MD5-named disc cache files,
	 * serves the newest request first and turns disc caching on by default.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheOnDisc(true).build()).build();
		ImageLoader.getInstance().init(config);
	}
	
	private void initTypeface(){
		final AssetManager assets = getAssets();
		try{
			// If loading fails, the static typeface keeps whatever value it had, and the error is
			// only logged.
			TypefaceTextView.typeface = Typeface.createFromAsset(assets, "fonts/wdcszh.TTF");
		}catch (Exception e) {
			Log.e(TAG, "typeface get error....");
			e.printStackTrace();
		}
	}	
	
	private Map<String, Boolean> shouldShowGuideMap;
	
	@Override
	public void onCreate () {
		super.onCreate();
		HotelPortalApplication.initImageLoader(getApplicationContext());
		MobclickAgent.updateOnlineConfig(this);
		initTypeface();
		SubbranchManager.getInstance().restoreLastSubbranch(this);
		test();
	}
	
	/**
	 * Returns true the first time a key is asked for after the map is created or cleared, and
	 * false after that. The first call stores false for the key, so a second call reads false
	 * back.
	 */
	public boolean shouldShowGuide(String key) {
		boolean shouldShow = true;
		if(shouldShowGuideMap == null) {
			shouldShowGuideMap = new HashMap<String, Boolean>();
		} else {
			if(shouldShowGuideMap.get(key) != null) {
				shouldShow = shouldShowGuideMap.get(key);
			}
		}
		
		shouldShowGuideMap.put(key, false);
		return shouldShow;
	}
	
	/**
	 * Dropping the map makes every key report true once more on its next query.
	 */
	public void clearShowGuideInfo() {
		shouldShowGuideMap = null;
	}
	private void test(){
	}
	
}
