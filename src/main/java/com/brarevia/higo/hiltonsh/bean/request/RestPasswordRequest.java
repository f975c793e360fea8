/*
 * Password-reset request that sends a phone number, password, verification code and device MAC
 * address to /ResetPwd.action, with the reply read as ResetPasswordResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;

import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.response.ResetPasswordResponse;

/***
 * 重置密码请求
 * 
 */
public class RestPasswordRequest extends Request{

	private static final long serialVersionUID = 8693294725275726357L;

	private String PHONE_NUM;
	private String PASSWORD;
	private String VERIFYCODE;
	private String MACADD;

	public RestPasswordRequest(Context con,String phone,String pass,String verifycode){
		super();
		// Replaces the AppConfig merchant ID set by super() with a fixed one, as LoginRequest and
		// RegisterRequest also do.
		this.setMERCHANT_ID("10");
		MACADD ="";
		// The empty string assigned just before is overwritten at once, so MACADD holds whatever
		// CommonUtils.getMacAddress returns.
		MACADD = CommonUtils.getMacAddress(con);
		this.PHONE_NUM = phone;
		this.PASSWORD = pass;
		this.VERIFYCODE = verifycode;
	}
	
	@Override
	public Class<?> getRespondClass() {
		return ResetPasswordResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/ResetPwd.action";
	}

	public String getMACADD() {
		return MACADD;
	}

	public String getPASSWORD() {
		return PASSWORD;
	}

	public String getPHONE_NUM() {
		return PHONE_NUM;
	}

	public String getVERIFYCODE() {
		return VERIFYCODE;
	}

	public void setMACADD(String mACADD) {
		MACADD = mACADD;
	}

	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}

	public void setPHONE_NUM(String pHONE_NUM) {
		PHONE_NUM = pHONE_NUM;
	}

	public void setVERIFYCODE(String vERIFYCODE) {
		VERIFYCODE = vERIFYCODE;
	}

}
