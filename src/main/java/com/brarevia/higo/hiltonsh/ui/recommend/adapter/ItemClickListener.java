package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import java.io.Serializable;

/**
 * Opens the item in WebViewActivity, passing the Recommend itself under "IDetail". The cast
 * requires Recommend to be Serializable. The adapter's context must be able to start activities.
 */
class ItemClickListener implements View.OnClickListener{
    final RecommendAdapter adapter;
    final int position;

    ItemClickListener(RecommendAdapter paramRecommendAdapter, int paramInt)
    {
      adapter = paramRecommendAdapter;
      position = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
      Intent localIntent = new Intent(adapter.context,
        WebViewActivity.class);
      localIntent.putExtra("from", "recommend");
      localIntent.putExtra("IDetail", (Serializable)adapter.recommends.get(position));
      adapter.context.startActivity(localIntent);
    }
}
