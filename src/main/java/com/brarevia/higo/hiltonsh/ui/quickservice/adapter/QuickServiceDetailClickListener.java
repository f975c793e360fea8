package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.QuickServiceDetailBean;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

/**
 * Opens WebViewActivity with the tapped item under the "IDetail" extra, so QuickServiceDetailBean
 * must stay Serializable. position is looked up in adapter.items when the click happens.
 */
class QuickServiceDetailClickListener implements View.OnClickListener {
	final QuickServiceDetailsAdapter adapter;
	final int position;

	QuickServiceDetailClickListener(QuickServiceDetailsAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		QuickServiceDetailBean detail = adapter.items.get(position);
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		intent.putExtra("IDetail", detail);
		adapter.context.startActivity(intent);
	}
}
