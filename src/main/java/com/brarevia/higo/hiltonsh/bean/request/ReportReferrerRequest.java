/*
 * Submits a referrer's phone number and name for a user to /analysis/reportReferrerInfo.action.
 * All three values come through the constructor, and the reply is the generic Response.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.Response;

/***
 * 提交推荐人数据请求
 * 
 */
public class ReportReferrerRequest extends Request {

	private static final long serialVersionUID = 8577681446680161355L;
	private String USER_ID;
	private String REFERRER_TEL;
	private String REFERRER_NAME;
	
	/**
	 * The arguments are stored without checks, so null or empty values are sent as given. The
	 * merchant ID stays the AppConfig default.
	 */
	public ReportReferrerRequest(String uSER_ID,String tel,String name){
		super();
		this.USER_ID = uSER_ID;
		this.REFERRER_TEL = tel;
		this.REFERRER_NAME = name;
	}
	
	
	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	@Override
	public String getMethodName() {
		return "/analysis/reportReferrerInfo.action";
	}


	public String getREFERRER_NAME() {
		return REFERRER_NAME;
	}

	public String getREFERRER_TEL() {
		return REFERRER_TEL;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setREFERRER_NAME(String rEFERRER_NAME) {
		REFERRER_NAME = rEFERRER_NAME;
	}

	public void setREFERRER_TEL(String rEFERRER_TEL) {
		REFERRER_TEL = rEFERRER_TEL;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	
}
