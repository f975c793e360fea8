/*
 * Receives messages posted by RecommendActivity.onResult and applies them to the activity on the
 * handler's thread. A what of 0 carries the response: its rows replace the activity's recommends,
 * and a new RecommendAdapter is installed on the listView. A what of 1 carries an error text,
 * shown as a long toast. Other codes and null payloads are ignored.
 */
package com.brarevia.higo.hiltonsh.ui.recommend;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.RecommendResponse;
import com.brarevia.higo.hiltonsh.ui.recommend.adapter.RecommendAdapter;

class RecommendHandler extends Handler {
    final RecommendActivity activity;

    RecommendHandler(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object obj = msg.obj;
        switch (msg.what) {
            case 0:
                if (obj != null) {
                    RecommendResponse response = (RecommendResponse) obj;
                    activity.recommends = response.getROWS();
                    activity.adapter = new RecommendAdapter(activity,
                            activity.recommends);
                    activity.listView.setAdapter(activity.adapter);
                }
                break;
            case 1:
                if (obj != null) {
                    String message = (String) obj;
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
