/*
 * Fetches the quick-service categories with no fields of its own, so only the inherited merchant,
 * app and paging values are sent. The reply is read as QuickServiceResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.QuickServiceResponse;

/***
 * 快捷服务请求
 * 
 */
public class QuickServiceRequest extends Request {


	private static final long serialVersionUID = -2132625003912135151L;
	
	public QuickServiceRequest(){
		
	}
	
	@Override
	public Class<?> getRespondClass() {
		return QuickServiceResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/expedited/GetQuickServiceCategory.action";
	}

}
