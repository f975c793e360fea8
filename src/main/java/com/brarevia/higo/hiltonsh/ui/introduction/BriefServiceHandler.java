/*
 * Delivers a brief-service request result to its activity's list. Message 0 wraps the response
 * rows in a new BriefServiceAdapter and sets it on the list view, replacing any earlier adapter.
 * Message 1 shows its error string as a long toast. Messages with a null payload, or with any
 * other what code, do nothing.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.BriefServiceResponse;
import com.brarevia.higo.hiltonsh.ui.introduction.brief.BriefServiceAdapter;

class BriefServiceHandler extends Handler {

    final BriefServiceActivity activity;

    BriefServiceHandler(BriefServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object objResp = msg.obj;
        switch (msg.what) {
            case 0:
                if (objResp != null) {
                    BriefServiceResponse response = (BriefServiceResponse) objResp;
                    BriefServiceAdapter adapter = new BriefServiceAdapter(activity, response.getROWS());
                    activity.listView.setAdapter(adapter);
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
