/*
 * Opens GalleryActivity for one grid cell. It passes the cell's position and the adapter's whole
 * item list, so the gallery can page through every photo starting from the one tapped.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BriefStyleDetailItemClickListener implements View.OnClickListener {

    final BriefStyleDetailAdapter adapter;
    final int position;

    BriefStyleDetailItemClickListener(BriefStyleDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, GalleryActivity.class);
        Bundle bundle = new Bundle();
        // The keys "position" and "ls" must match the ones GalleryActivity.loadIntentData reads.
        bundle.putInt("position", position);
        bundle.putSerializable("ls", adapter.items);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
