/*
 * Request for one category's entries under the surroundings overview. It holds only a category ID,
 * targets /GetCircumCategoryList.action and expects a HotelCirDetailResponse; every other field
 * keeps the Request defaults.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.HotelCirDetailResponse;

/***
 * 周边概览详情请求
 *
 */
public class HotelCircumDetailsRequest extends Request {

	private static final long serialVersionUID = 6739321374749529457L;
	/**
	 * Null unless setCATEGORY_ID runs before the request is sent.
	 */
	private String CATEGORY_ID;
	
	public HotelCircumDetailsRequest(){}
	
	@Override
	public Class<?> getRespondClass() {
		return HotelCirDetailResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/GetCircumCategoryList.action";
	}

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public void setCATEGORY_ID(String cATEGORY_ID) {
		CATEGORY_ID = cATEGORY_ID;
	}
	

}
