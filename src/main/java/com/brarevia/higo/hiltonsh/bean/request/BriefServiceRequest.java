/*
 * Has no fields of its own; it points at /introduce/GetMerchantService.action and reads the reply
 * as BriefServiceResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.BriefServiceResponse;

public class BriefServiceRequest extends Request {

	private static final long serialVersionUID = 4465610123421007728L;

	@Override
	public String getMethodName() {
		return "/introduce/GetMerchantService.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return BriefServiceResponse.class;
	}

}
