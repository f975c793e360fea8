/*
 * Asks /member/getConsumeRechargeRecordList.action for the records of the user in USER_ID and
 * reads the reply as GetConsumptionRecordResponse. USER_ID stays null until setUSER_ID is called.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetConsumptionRecordResponse;

public class GetConsumptionRecordRequest extends Request {

	private static final long serialVersionUID = -2465612614323044272L;

	private String USER_ID;

	@Override
	public String getMethodName() {
		return "/member/getConsumeRechargeRecordList.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return GetConsumptionRecordResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
