/*
 * Has no fields of its own; it points at /introduce/GetMerchantIntroduce.action and reads the
 * reply as BriefIntroResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.BriefIntroResponse;

public class BriefIntroRequest extends Request {

	private static final long serialVersionUID = 3292297343160528383L;

	@Override
	public String getMethodName() {
		return "/introduce/GetMerchantIntroduce.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return BriefIntroResponse.class;
	}

}
