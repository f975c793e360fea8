/*
 * Wraps a User beside the common result fields; the only constructor requires that User, so there
 * is no no-argument constructor.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.User;

public class LoginResponse extends Response {

	private static final long serialVersionUID = -6461158990043994021L;

	private User USER;

	public LoginResponse(User user) {
		USER = user;
	}

	public User getUSER() {
		return USER;
	}

	public void setUSER(User uSER) {
		USER = uSER;
	}
}
