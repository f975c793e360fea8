/*
 * Has no fields of its own; it points at /introduce/GetAlbum.action and reads the reply as
 * BriefStyleResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.BriefStyleResponse;

public class BriefStyleRequest extends Request{

	private static final long serialVersionUID = -942131567691383238L;

	@Override
	public String getMethodName() {
		return "/introduce/GetAlbum.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return BriefStyleResponse.class;
	}

}
