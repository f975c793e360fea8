/*
 * Fetches the social status list with no fields of its own, posting to
 * /socialStatus/GetSocialStatusList.action and reading the reply as SocialStatusResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.SocialStatusResponse;

/***
 * 社交状态请求
 * 
 */
public class SocialStatusRequest extends Request {

	private static final long serialVersionUID = 1986923251273080817L;

	public SocialStatusRequest() {
	}

	@Override
	public Class<?> getRespondClass() {
		return SocialStatusResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/socialStatus/GetSocialStatusList.action";
	}

}
