/*
 * Describes the call that fetches VIP coupons. It carries a user ID, a card number and a category
 * ID, names GetVipCouponResponse as the type the reply is read into, and supplies the path that
 * Request.getUrl appends to the base address. Merchant, app and paging values come from the
 * Request constructor.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetVipCouponResponse;

/***
 * VIP礼券信息请求
 * 
 */
public class GetVipCouponRequest extends Request{

	private static final long serialVersionUID = -674186128130772832L;
	private String USER_ID;
	private String CARD_NUMBER;
	private String CATEGORY_ID;
	
	/**
	 * All three fields stay null until their setters are called.
	 */
	public GetVipCouponRequest(){}
	
	@Override
	public Class<?> getRespondClass() {
		return GetVipCouponResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/member/getAppVipCoupons.action";
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	public String getCATEGORY_ID() {
		return CATEGORY_ID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setCATEGORY_ID(String cATEGORY_ID) {
		CATEGORY_ID = cATEGORY_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
