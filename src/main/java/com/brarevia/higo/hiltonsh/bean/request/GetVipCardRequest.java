/*
 * Asks /member/getAppUserVipCard.action for the card of the user in USER_ID and reads the reply as
 * GetVipCardResponse. USER_ID stays null until setUSER_ID is called.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetVipCardResponse;

public class GetVipCardRequest extends Request {

	private static final long serialVersionUID = 5579148322600622115L;
	private String USER_ID;

	@Override
	public String getMethodName() {
		return "/member/getAppUserVipCard.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return GetVipCardResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
