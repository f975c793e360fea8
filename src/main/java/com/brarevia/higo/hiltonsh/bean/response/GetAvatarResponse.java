/*
 * Adds a list of Avatar entries under AVATARS to the common result; the list is null until
 * setAVATARS runs.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Avatar;

import java.util.List;

public class GetAvatarResponse extends Response {

	private static final long serialVersionUID = -1716106692983635360L;
	private List<Avatar> AVATARS;

	public List<Avatar> getAVATARS() {
		return AVATARS;
	}

	public void setAVATARS(List<Avatar> aVATARS) {
		AVATARS = aVATARS;
	}
}
