/*
 * Applies the result of a brief-introduction request to its activity on the thread this handler is
 * bound to. Message 0 carries a BriefIntroResponse. A non-blank web URL switches the activity to
 * logo-only mode and loads that page. Otherwise the background image and the text content are
 * shown. Message 1 carries an error string, which is shown as a long toast. A null payload is
 * ignored in both cases.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.BriefIntroResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

class BriefIntroHandler extends Handler {

    final BriefIntroActivity activity;

    BriefIntroHandler(BriefIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object objResp = msg.obj;
        switch (msg.what) {
            case 0:
                if (objResp != null) {
                    BriefIntroResponse response = (BriefIntroResponse) objResp;
                    String url = response.getWEBURL();
                    // A URL made only of whitespace counts as absent, so "  " takes the
                    // image-and-text branch.
                    if (url != null && !"".equals(url.trim())) {
                        // showLogoOnly is assigned before initViews in both branches.
                        activity.showLogoOnly = true;
                        activity.initViews();
                        activity.loadUrl(url);
                    } else {
                        activity.showLogoOnly = false;
                        activity.initViews();
                        activity.backgroundView.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.tv).setVisibility(View.VISIBLE);
                        // The response's image path is appended to the fixed media server base URL
                        // and shown with the activity's display options.
                        ImageLoader.getInstance().displayImage("http://www.media-server.example/" + response.getIMG_URL(), activity.backgroundView,
                                activity.displayOptions);
                        activity.contentView.setText(response.getCONTENT());
                    }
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
