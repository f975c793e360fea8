/*
 * Loads every requested URL in the same WebView and returns true, so no link goes to another app.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links clicked in the intro page inside its WebView, so Back can walk their history.
 */
class IntroWebViewClient extends WebViewClient {

	IntroWebViewClient(BriefIntroActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
