package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

/**
 * Opens the item in WebViewActivity, passing the Recommend itself under "IDetail", so Recommend
 * must stay Serializable. The adapter's context must be able to start activities.
 */
class ItemClickListener implements View.OnClickListener{
    final RecommendAdapter adapter;
    final int position;

    ItemClickListener(RecommendAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public void onClick(View v)
    {
      Intent intent = new Intent(adapter.context,
        WebViewActivity.class);
      intent.putExtra("from", "recommend");
      intent.putExtra("IDetail", adapter.recommends.get(position));
      adapter.context.startActivity(intent);
    }
}
