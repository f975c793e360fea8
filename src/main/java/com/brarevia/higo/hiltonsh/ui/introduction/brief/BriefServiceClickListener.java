/*
 * Opens WebViewActivity for one brief-service row: the captured adapter and position select the
 * bean from the adapter's list, which is passed under the "IDetail" extra.
 */
package com.brarevia.higo.hiltonsh.ui.introduction.brief;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

class BriefServiceClickListener implements View.OnClickListener {

	final BriefServiceAdapter adapter;
	
	final int position;
	
	BriefServiceClickListener(BriefServiceAdapter briefServiceAdapter, int position) {
		adapter = briefServiceAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The index is read at click time, so the list must still hold that position when the row
		// is tapped.
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		// The bean is sent as a Serializable extra.
		intent.putExtra("IDetail", adapter.items.get(position));
		adapter.context.startActivity(intent);
	}

}
