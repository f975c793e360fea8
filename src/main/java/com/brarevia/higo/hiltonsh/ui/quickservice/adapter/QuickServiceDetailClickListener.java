package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.QuickServiceDetailBean;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import java.io.Serializable;

/**
 * Opens WebViewActivity with the tapped item under the "IDetail" extra. The cast needs
 * QuickServiceDetailBean to be Serializable or it throws ClassCastException. position is looked up
 * in adapter.items when the click happens.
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
		intent.putExtra("IDetail", (Serializable) detail);
		adapter.context.startActivity(intent);
	}
}
