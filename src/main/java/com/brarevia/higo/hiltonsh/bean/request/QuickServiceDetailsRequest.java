/*
 * Request for the entries of one quick-service category. It holds a category ID, targets
 * /expedited/GetQuickServiceCategoryList.action and reads the reply as QuickServiceDetailResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.QuickServiceDetailResponse;

/***
 * 快捷服务详情请求
 * 
 */
public class QuickServiceDetailsRequest extends Request {

	private static final long serialVersionUID = -3203358088542998639L;
	/**
	 * Null until setCATEGORY_ID is called.
	 */
	private String CATEGORY_ID;
	
	public QuickServiceDetailsRequest(){}
	
	
	@Override
	public Class<?> getRespondClass() {
		return QuickServiceDetailResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/expedited/GetQuickServiceCategoryList.action";
	}

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}


	public void setCATEGORY_ID(String cATEGORY_ID) {
		CATEGORY_ID = cATEGORY_ID;
	}

}
