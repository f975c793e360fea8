/*
 * Keeps link navigation inside the WebView and, when the activity's detailWeb flag is set, runs
 * its image-click script after each page finishes.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final WebViewActivity activity;

	WebPageClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here keeps the link from being handed to another
		// app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.detailWeb)
			activity.injectImageClickScript();
	}
}
