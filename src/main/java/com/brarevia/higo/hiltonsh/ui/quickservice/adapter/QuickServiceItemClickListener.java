/*
 * Starts QuickServiceDetailsActivity when a category row is tapped, passing the category id
 * captured at bind time as the "category" String extra.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.quickservice.QuickServiceDetailsActivity;

class QuickServiceItemClickListener implements View.OnClickListener {
	final String categoryId;
	final QuickServiceAdapter adapter;

	QuickServiceItemClickListener(QuickServiceAdapter adapter,
			String categoryId) {
		this.adapter = adapter;
		this.categoryId = categoryId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				QuickServiceDetailsActivity.class);
		intent.putExtra("category", categoryId);
		// adapter.context is the activity that QuickServiceHandler hands to QuickServiceAdapter,
		// so this starts from an activity context.
		adapter.context.startActivity(intent);
	}
}
