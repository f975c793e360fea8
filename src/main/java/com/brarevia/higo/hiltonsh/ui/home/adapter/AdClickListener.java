/*
 * Opens the detail page for the ad behind a clicked pager image by passing that Ad to
 * WebViewActivity.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

class AdClickListener implements View.OnClickListener {
	final AdViewPagerAdapter adapter;
	final int position;
	
	AdClickListener(AdViewPagerAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		
		// Pager positions run far past the array size, so the modulo maps them back; for example,
		// position 7 with 3 ads reads index 1. Ads without a detail URL ignore the click.
		if(TextUtils.isEmpty(adapter.ads[position % adapter.ads.length].getDETAIL_URL()))
			return;
		else {
			intent.putExtra("from", "ad");
			intent.putExtra("IDetail", adapter.ads[position % adapter.ads.length]);
			adapter.context.startActivity(intent);
		}
	}
	
}
