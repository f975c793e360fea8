/*
 * Asks /GetVerifyCode.action for a verification code for a phone number. The request is tagged
 * with an operation name and the device's MAC address, and the reply is read as the plain Response
 * class.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;

import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.response.Response;

public class GetVerifyCodeRequest extends Request {

	private static final long serialVersionUID = -5846816728429513267L;

	/**
	 * The fields start as empty strings, so the getters return "" rather than null unless the
	 * constructor or a setter is passed null.
	 */
	private String PHONE_NUM = "";
	private String OPERATE = "";
	/**
	 * The two accepted values for OPERATE; the constructor takes the operation as a free string
	 * and does not check it against these.
	 */
	public static final String OPERATE_REGISTER = "register";
	public static final String OPERATE_RESET_PASSWORD = "resetpassword";
	private String MACADD = "";

	public GetVerifyCodeRequest(Context context, String phoneNum, String operate) {
		// MERCHANT_ID, inherited from Request, is fixed at "10" for every request built through
		// this constructor.
		setMERCHANT_ID("10");
		// MACADD comes from CommonUtils.getMacAddress, which is why a Context is needed to build
		// this request.
		MACADD = CommonUtils.getMacAddress(context);
		PHONE_NUM = phoneNum;
		OPERATE = operate;
	}

	public String getMACADD() {
		return MACADD;
	}

	@Override
	public String getMethodName() {
		return "/GetVerifyCode.action";
	}

	public String getOPERATE() {
		return OPERATE;
	}

	public String getPHONE_NUM() {
		return PHONE_NUM;
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	public void setMACADD(String mACADD) {
		MACADD = mACADD;
	}

	public void setOPERATE(String oPERATE) {
		OPERATE = oPERATE;
	}

	public void setPHONE_NUM(String pHONE_NUM) {
		PHONE_NUM = pHONE_NUM;
	}

}
