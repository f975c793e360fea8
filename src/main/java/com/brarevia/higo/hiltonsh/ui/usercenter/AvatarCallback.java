/*
 * Handles the server reply to an avatar request for UserCenterActivity. A failed status shows an
 * error toast. A successful reply stores its first avatar in the session user and asks the
 * activity to redraw it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Avatar;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.response.GetAvatarResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class AvatarCallback implements ResultCallback {

	final UserCenterActivity activity;

	AvatarCallback(UserCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onResult(int statusCode, Response resp) {
		// error
		if (statusCode != 0) {
			// Status 1 maps to the connection-failure message; any other non-zero status, such as
			// 2, maps to the data-error message.
			int errorMsgId = (statusCode == 1 ? R.string.connect_failed
					: R.string.data_error);
			ToastHelper.showResToast(activity.getApplicationContext(),
					errorMsgId);
		} else {
			GetAvatarResponse getAvatarResp = (GetAvatarResponse) resp;

			// A successful reply with a null or empty avatar list leaves the stored user and the
			// screen unchanged.
			if (getAvatarResp != null && getAvatarResp.getAVATARS() != null
					&& getAvatarResp.getAVATARS().size() > 0) {
				Avatar avatar = getAvatarResp.getAVATARS().get(0);
				// save avatar
				User user = UserSession.getUser(activity
						.getBaseContext());
				user.setAvatar(avatar);
				UserSession.saveUser(activity.getBaseContext(),
						user);
				activity.refreshAvatar();
			}
		}
	}

}
