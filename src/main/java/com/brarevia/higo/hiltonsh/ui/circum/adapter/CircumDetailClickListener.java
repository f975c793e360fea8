package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

/**
 * Opens the web view screen for the item at the stored position, passing the bean under "IDetail".
 * The bean must implement Serializable.
 */
class CircumDetailClickListener implements View.OnClickListener {

    private final CircumDetailAdapter adapter;
    private final int position;

    CircumDetailClickListener(CircumDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("IDetail", adapter.items.get(position));
        adapter.context.startActivity(intent);
    }
}
