/*
 * Adds a USER_ID string to the common result, starting as an empty string, not null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

public class RegisterResponse extends Response {

	private static final long serialVersionUID = -8445991147771178545L;

	private String USER_ID = "";

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
}
