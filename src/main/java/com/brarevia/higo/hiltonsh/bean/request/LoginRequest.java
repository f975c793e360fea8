/*
 * Login request that wraps a User object, posts to /Login.action and reads its reply as
 * LoginResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;

/***
 * 登陆请求
 * 
 */
public class LoginRequest extends Request {

	private static final long serialVersionUID = 1947913923004936712L;

	private User USER;

	public LoginRequest(User user){
		super();
		// This runs after super(), so the fixed merchant ID replaces the one the base constructor
		// copied from AppConfig.currentMerchantId.
		this.setMERCHANT_ID("10");
		USER = user;
	}
	
	@Override
	public Class<?> getRespondClass() {
		return LoginResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/Login.action";
	}

	public User getUSER() {
		return USER;
	}

	public void setUSER(User user) {
		this.USER = user;
	}

}
