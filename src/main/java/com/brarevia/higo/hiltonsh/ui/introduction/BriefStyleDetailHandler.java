/*
 * Applies album-detail results on the handler's thread. Message 0 builds a BriefStyleDetailAdapter
 * from the response rows, stores it on the activity and sets it on the grid. Message 1 shows its
 * error string in a long toast. A null payload is ignored in both cases.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.BriefStyleDetailsResponse;

class BriefStyleDetailHandler extends Handler {
    final BriefStyleDetailActivity activity;

    BriefStyleDetailHandler(BriefStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object objResp = msg.obj;
        switch (msg.what) {
            case 0:
                if (objResp != null) {
                    BriefStyleDetailsResponse response = (BriefStyleDetailsResponse) objResp;
                    // The activity is passed twice, once as the owner and once as the Context.
                    activity.adapter = new BriefStyleDetailAdapter(activity, activity, response.getROWS());
                    activity.gridView.setAdapter(activity.adapter);
                }
                break;
            case 1:
                if (objResp != null) {
                    String errMsg = (String) objResp;
                    Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show();
                }
                break;
        }

    }
}
