package com.brarevia.higo.hiltonsh.ui.introduction.brief;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import java.io.Serializable;

class BriefServiceClickListener implements View.OnClickListener {

	final BriefServiceAdapter adapter;
	
	final int position;
	
	BriefServiceClickListener(BriefServiceAdapter briefServiceAdapter, int position) {
		adapter = briefServiceAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		// The bean is sent as a Serializable extra. The cast throws ClassCastException if the item
		// does not implement Serializable.
		intent.putExtra("IDetail", (Serializable) adapter.items.get(position));
		adapter.context.startActivity(intent);
	}

}
