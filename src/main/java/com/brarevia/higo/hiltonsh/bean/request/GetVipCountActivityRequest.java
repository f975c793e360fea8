/*
 * Asks /member/getAppVipCardActivities.action for the activities tied to one user and one card
 * number, and reads the reply as GetVipCountActivityResponse. Both fields start null and are sent
 * as they were last set.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetVipCountActivityResponse;

/**
 * 获取VIP会员活动
 */
public class GetVipCountActivityRequest extends Request {

	private static final long serialVersionUID = 1828241585854639740L;
	private String USER_ID;
	private String CARD_NUMBER;

	@Override
	public String getMethodName() {
		return "/member/getAppVipCardActivities.action";
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	@Override
	public Class<?> getRespondClass() {
		return GetVipCountActivityResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
