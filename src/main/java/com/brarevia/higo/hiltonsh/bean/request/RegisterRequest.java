/*
 * Registration request carrying a phone number, nickname, password, verification code and device
 * MAC address. It posts to /RegisterUser.action and reads the reply as RegisterResponse. The
 * five-argument constructor chains to the one-argument one, so the MAC lookup runs before the user
 * fields are filled.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;

import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.response.RegisterResponse;

/***
 * 注册请求
 * 
 */
public class RegisterRequest extends Request{
	
	private static final long serialVersionUID = 6390296042232693588L;
	private String PHONE_NUM;
	private String USER_NICK;
	private String PASSWORD;
	private String VERIFYCODE;
	private String MACADD;
	
	/**
	 * Sets every string to empty, then fetches the MAC address. With only this constructor, the
	 * merchant ID keeps the AppConfig value.
	 */
	public RegisterRequest (Context con){
		super();
		PHONE_NUM = "";
		USER_NICK = "";
		PASSWORD = "";
		VERIFYCODE = "";
		MACADD ="";
		
		MACADD = CommonUtils.getMacAddress(con);
		
	}
	
	public RegisterRequest(Context con,String phone,String nick,String pass,String verifycode){
		this(con);
		// Unlike the one-argument constructor, this one pins the merchant ID to a fixed value that
		// replaces the base default.
		this.setMERCHANT_ID("10");
		this.PHONE_NUM = phone;
		this.USER_NICK = nick;
		this.PASSWORD = pass;
		this.VERIFYCODE = verifycode;
	}
	
	@Override
	public Class<?> getRespondClass() {
		return RegisterResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/RegisterUser.action";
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

	public String getUSER_NICK() {
		return USER_NICK;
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

	public void setUSER_NICK(String uSER_NICK) {
		USER_NICK = uSER_NICK;
	}

	public void setVERIFYCODE(String vERIFYCODE) {
		VERIFYCODE = vERIFYCODE;
	}

}
