package com.brarevia.higo.hiltonsh.ui.recommend;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.RecommendResponse;
import com.brarevia.higo.hiltonsh.ui.recommend.adapter.RecommendAdapter;

/**
 * Turns messages from RecommendActivity.onResult into list and toast updates on the handler's
 * thread.
 */
class RecommendHandler extends Handler {
    final RecommendActivity activity;

    RecommendHandler(RecommendActivity paramRecommendActivity) {
        activity = paramRecommendActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object localObject = msg.obj;
        switch (msg.what) {
            // obj must be a RecommendResponse. Each success builds a new adapter over its rows,
            // replacing the whole list.
            case 0:
                if (localObject != null) {
                    RecommendResponse localRecommendResponse = (RecommendResponse) localObject;
                    activity.recommends = localRecommendResponse.getROWS();
                    activity.adapter = new RecommendAdapter(activity,
                            activity.recommends);
                    activity.listView.setAdapter(activity.adapter);
                }
                break;
            case 1:
                if (localObject != null) {
                    String str = (String) localObject;
                    Toast localToast = Toast.makeText(activity, str, Toast.LENGTH_LONG);
                    localToast.show();
                }
                break;
            default:
                break;
        }
    }
}
