/*
 * Sends the user's profile changes (nickname, sex, birthday, address and user ID) to
 * /completeAppUserProfile.action, reading the reply as the generic Response.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.response.Response;

/***
 * 设置用户信息请求
 * 
 */
public class SetUserProfileRequest extends Request {

	private static final long serialVersionUID = -6727657881874099303L;
	
	private String NICK_NAME;
	private int SEX;
	private String BIRTHDAY;
	private String ADDRESS;
	/**
	 * Null until setUSER_ID is called.
	 */
	private String USER_ID;
	
	public SetUserProfileRequest(){
		super();
		// SEX starts at User.SECRET instead of the int default, so a profile sent without calling
		// setSEX carries that value.
		SEX = User.SECRET;
	}
	
	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	@Override
	public String getMethodName() {
		return "/completeAppUserProfile.action";
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	public String getNICK_NAME() {
		return NICK_NAME;
	}

	public int getSEX() {
		return SEX;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public void setBIRTHDAY(String bIRTHDAY) {
		BIRTHDAY = bIRTHDAY;
	}

	public void setNICK_NAME(String nICK_NAME) {
		NICK_NAME = nICK_NAME;
	}

	public void setSEX(int sEX) {
		SEX = sEX;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
