/*
 * Adds no fields; only the common result code, message and paging.
 */
package com.brarevia.higo.hiltonsh.bean.response;

public class ResetPasswordResponse extends Response {

	private static final long serialVersionUID = -2853871792517586980L;

}
