/*
 * Handles clicks on circum category rows by starting CircumDetailsActivity with the category id
 * captured at bind time under the extra "category", using the adapter's context.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.circum.CircumDetailsActivity;

class CircumClickListener implements View.OnClickListener {

    private final CircumAdapter adapter;
    private final String category;
    
    CircumClickListener(CircumAdapter adapter, String category){
        this.adapter = adapter;
        this.category = category;
    }
    
    @Override
    public void onClick(View v) {
        // The adapter's context must be an Activity, because this intent sets no new-task flag.
        Intent intent = new Intent(adapter.context, CircumDetailsActivity.class);
        intent.putExtra("category",category);
        adapter.context.startActivity(intent);
    }
}
