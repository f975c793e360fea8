/*
 * Carries a single Avatar beside the common result fields; it stays null until setAVATAR is
 * called.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Avatar;

public class SetAvatarResponse extends Response {

	private static final long serialVersionUID = -8484082273439227726L;

	private Avatar AVATAR;

	public Avatar getAVATAR() {
		return AVATAR;
	}

	public void setAVATAR(Avatar aVATAR) {
		AVATAR = aVATAR;
	}
}
