/*
 * Shows a panel of four share targets in a grid and shares the passed detail and image to the
 * chosen one. onCreate calls initData, which reads the intent, sizes the cells and builds the
 * items and adapter, and then initView, which fits the grid and wires the clicks. A tap sets the
 * share text for the chosen medium, records a numeric medium code in the static mediaType, and
 * starts a direct share. ShareCallback then calls reportShare, which uploads an Operation built
 * from the static detail and mediaType.
 */
package com.brarevia.higo.hiltonsh.component.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class SharePanelActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	// Detail being shared, used for share report
	public static IDetail detail;
	/**
	 * Static, so it keeps the code from the last tap, across activity instances too, until the
	 * next tap sets it.
	 */
	public static int mediaType=-1;
	
	private UMImage shareImage;
	private ArrayList<ShareItem> shareItems;
	private int itemHeight;
	private int itemWidth;
	
	private GridView gridView;
	private ShareAdapter adapter;
	
	private void initData() {
		final Intent intent = getIntent();
		
		detail = (IDetail) intent.getSerializableExtra("IDetail");
		// Image source precedence: a path wins, then an image id greater than 0, then a Bitmap
		// extra. With none of them, shareImage stays null.
		if(intent.getStringExtra("imgPath") != null){
			shareImage = new UMImage(this, intent.getStringExtra("imgPath"));
		}
		else if(intent.getIntExtra("imgId", -1) > 0){
			shareImage = new UMImage(this, intent.getIntExtra("imgId", -1));
		}
		else if(intent.getParcelableExtra("bitmap") != null){
			shareImage = new UMImage(this, (Bitmap) intent.getParcelableExtra("bitmap"));
		}
		
		// Must run before the adapter is built, since the adapter takes the computed cell size.
		computeItemSize();
		
		// Four items in fixed order; grid positions index into this list in onItemClick.
		shareItems = new ArrayList<ShareItem>();
		
		ShareItem wechat = new ShareItem(this);
		wechat.iconRes = R.drawable.umeng_socialize_wechat;
		wechat.textRes = R.string.share_wechat;
		wechat.media = SHARE_MEDIA.WEIXIN;
		shareItems.add(wechat);
		
		ShareItem wechatCircle = new ShareItem(this);
		wechatCircle.iconRes = R.drawable.umeng_socialize_wxcircle;
		wechatCircle.textRes = R.string.share_moments;
		wechatCircle.media = SHARE_MEDIA.WEIXIN_CIRCLE;
		shareItems.add(wechatCircle);
		
		ShareItem tencent = new ShareItem(this);
		tencent.iconRes=R.drawable.umeng_socialize_tx_on;
		tencent.textRes=R.string.share_tencent;
		tencent.media = SHARE_MEDIA.TENCENT;
		shareItems.add(tencent);
		
		ShareItem sina = new ShareItem(this);
		sina.iconRes =R.drawable.umeng_socialize_sina_on;
		sina.textRes = R.string.share_sina;
		sina.media = SHARE_MEDIA.SINA;
		shareItems.add(sina);
		
		adapter = new ShareAdapter(this, shareItems, itemHeight, itemWidth);
	}

	private void initView() {
		gridView = (GridView) findViewById(R.id.gridView);
		adjustGridHeight();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
		findViewById(R.id.cancel).setOnClickListener(this);
	}
	
	/**
	 * Make sure gridview height is consistent with other parts
	 */
	private void adjustGridHeight(){
		// The grid height is set to one cell height, so a single row of cells fills it.
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = itemHeight;
		gridView.setLayoutParams(params);
	}
	
	/**
	 * Calculate item size of grid and list items
	 */
	private void computeItemSize(){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// A quarter of the screen width, square. For example, 1080 px wide gives 270 x 270 cells.
		itemWidth = metrics.widthPixels/4;
		itemHeight = itemWidth;
	}

	@Override
	protected Operation getOperation() {
		return null;
	}
	
	/**
	 * Uses the static detail and mediaType, so it relies on initData having set detail and on a
	 * tap having set mediaType.
	 */
	final void reportShare(){
		Operation oper = new Operation(detail.getIDetailType(), mediaType);
		oper.setSERVICE_ID(detail.getShareID());
		StatisticsUploader.getInstance().uploadOperation(oper, this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.cancel:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initView, because initView looks up views in it; initData must
		// come first for the adapter and cell size.
		setContentView(R.layout.share_panel);
		initData();
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The service is fetched on each tap, and the image chosen in initData is attached before
		// the content is set.
		UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		mController.getConfig().openToast();
		mController.setShareMedia(shareImage);

		if(shareItems.get(position).media.equals(SHARE_MEDIA.WEIXIN)
				|| shareItems.get(position).media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
			// Both WEIXIN targets get just the detail text, with title "AppName:Title" and the
			// share URL set on the platform config.
			mController.setShareContent(detail.getShareDetail());
			String appID = "YOUR_WECHAT_APP_ID";
			mController.getConfig().supportWXPlatform(this, appID, detail.getShareUrl()).setWXTitle(getString(R.string.app_name)+":"+detail.getShareTitle());
			mController.getConfig().supportWXCirclePlatform(this, appID, detail.getShareUrl()).setCircleTitle(getString(R.string.app_name)+":"+detail.getShareTitle());
		}
		else{
			// Other media get one line, for example "AppName: <url> <detail>", because they take
			// no separate title or link.
			mController.setShareContent(getString(R.string.app_name)+": "+detail.getShareUrl()+" "+detail.getShareDetail());
		}
		
		//wechat(朋友):3, weibo:4, wechat(朋友圈):5, tx(腾讯微博):6
		if(shareItems.get(position).media.equals(SHARE_MEDIA.WEIXIN)){
			mediaType=3;
		}
		else if(shareItems.get(position).media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
			mediaType =5;
		}
		else if(shareItems.get(position).media.equals(SHARE_MEDIA.SINA)){
			mediaType=4;
		}
		else if(shareItems.get(position).media.equals(SHARE_MEDIA.TENCENT)){
			mediaType = 6;
		}
		// mediaType is set above before the share starts, so ShareCallback's report reads the code
		// for this tap.
		mController.directShare(this, shareItems.get(position).media, new ShareCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
