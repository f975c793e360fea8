/*
 * Parameterless request for the surroundings categories. It adds no fields, so only the inherited
 * merchant, app and paging values go out, and the reply is read as HotelCircumResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.HotelCircumResponse;

/***
 * 周边概览请求
 * 
 */
public class HotelCircumRequset extends Request {

	private static final long serialVersionUID = -76425356668395941L;

	public HotelCircumRequset(){
		
	}
	
	@Override
	public Class<?> getRespondClass() {
		return HotelCircumResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/GetCircumCategory.action";
	}

}
