/*
 * Handles a tap on an album cell using the child count and album id captured when the cell was
 * bound. An album with at least one child opens BriefStyleDetailActivity with its id as the
 * album_id extra. An album with zero or fewer children shows the no_data toast instead.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class BriefStyleItemClickListener implements View.OnClickListener {

    final BriefStyleAdapter adapter;
    final int childCount;
    final String albumId;

    BriefStyleItemClickListener(BriefStyleAdapter adapter, int childCount, String albumId) {
        this.adapter = adapter;
        this.childCount = childCount;
        this.albumId = albumId;
    }

    @Override
    public void onClick(View v) {
        if (childCount > 0) {
            Intent intent = new Intent(adapter.context, BriefStyleDetailActivity.class);
            // BriefStyleDetailActivity reads this album_id extra in loadFromIntent.
            intent.putExtra("album_id", albumId);
            adapter.context.startActivity(intent);
        } else {
            ToastHelper.showResToast(adapter.activity, R.string.no_data);
        }
    }
}
