/*
 * Activity that shows a web page in a WebView: a detail page built from a serialized IDetail, or a
 * plain URL from the intent. For detail pages it enables JavaScript with an "imagelistner" bridge,
 * so once injectImageClickScript has run, tapping an image opens ShowWebImageActivity. The share
 * button loads the share picture and opens the share panel through ShareImageLoadingListener. Back
 * steps through web history first; when none is left, exitPage goes to the coupon or recommend
 * screen if the page came from that notification, and otherwise closes normally.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.RecommendActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			shareDetail();
			break;
		case R.id.title_back_btn:
			exitPage();
			break;
		}

	}

	private static final String LOG_TAG = "WebViewActivity";
	private String fromSource = "";
	private WebView webView;

	/**
	 * Defaults to true; false turns on zoom controls and a wide viewport, shows the logo instead
	 * of share, and skips the JavaScript bridge.
	 */
	boolean detailWeb = true;

	/**
	 * Also read by ShareImageLoadingListener, which appends a flag to build the share link.
	 */
	String url = null;
	IDetail detail;

	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		initViews();
		loadIntentData();
	}

	@Override
	protected Operation getOperation() {
		return detail == null ? null : new Operation(detail.getIDetailType(),
				Operation.OPERTION_READ);
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.webView);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			detailWeb = intent.getBooleanExtra("isDetailWeb", true);
			if (detailWeb) {
				findViewById(R.id.logo).setVisibility(View.GONE);
				findViewById(R.id.share).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.logo).setVisibility(View.VISIBLE);
				findViewById(R.id.share).setVisibility(View.GONE);
			}
			url = intent.getStringExtra("url");
			fromSource = intent.getStringExtra("from");
			// A detail overrides any url extra by appending its share path to the fixed host;
			// without one, sharing is hidden even on detail pages.
			detail = (IDetail) intent.getSerializableExtra("IDetail");
			if (detail != null) {
				url = "http://www.sample-host.example/" + detail.getShareUrl();
			} else {
				findViewById(R.id.share).setVisibility(View.GONE);
			}
			// With neither a url extra nor a detail, nothing is loaded and the WebView stays
			// empty.
			if (url != null)
				loadPage(url);
			Log.d(LOG_TAG, "url :  " + url);
		}
	}

	private void loadPage(String url) {
		webView.setWebViewClient(new WebPageClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAllowContentAccess(true);
		settings.setEnableSmoothTransition(true);

		// Detail pages lay out at device width without zoom; other pages get zoom controls and a
		// wide viewport.
		settings.setBuiltInZoomControls(!detailWeb);
		settings.setUseWideViewPort(!detailWeb);

		if(detailWeb)
			webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

		webView.loadUrl(url);
	}

	// Bridge exposed to the page script as "imagelistner"
	public static class JavascriptInterface
	{
		final WebViewActivity activity;

		public JavascriptInterface(WebViewActivity activity)
		{
			this.activity = activity;
		}

		public void openImage(String url)
		{
			// Bridge methods are called off the main thread, so starting the viewer is posted to
			// the handler created with this activity.
			activity.handler.post(new OpenImageRunnable(this, url));
		}
	}

	final void injectImageClickScript() {
		// Attaches an onclick to every img element present when it runs, each calling openImage
		// with that image's src; images added later get no handler.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{    objs[i].onclick=function()  "
				+ "    {  " + "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}

	private void shareDetail() {
		// Without a detail the share button is hidden, so nothing happens here.
		if (detail != null) {
			String shareImageUrl = "http://www.sample-host.example/"
					+ detail.getShareImgUrl();
			ImageLoader.getInstance().loadImage(shareImageUrl,
					new ShareImageLoadingListener(this));
		}
	}

	private void exitPage() {
		// Notification launches open the matching list screen instead of finishing, so this
		// activity stays underneath.
		if ("coupon_notification".equals(fromSource)) {
			Intent intent = new Intent(this, CouponActivity.class);
			intent.putExtra("from", "coupon_notification");
			startActivity(intent);
		} else if ("recommend_notification".equals(fromSource)) {
			Intent intent = new Intent(this, RecommendActivity.class);
			intent.putExtra("from", "recommend_notification");
			startActivity(intent);
		} else {
			// super.onBackPressed is used so the call does not loop back into this class's web
			// history check.
			super.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			exitPage();
		}
	}

}
