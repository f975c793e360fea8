/*
 * Adds an array of Ad rows to the common result; ROWS stays null until setROWS is called.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Ad;

/**
 * 广告列表的返回结果
 * */
public class AdResponse extends Response {

	private static final long serialVersionUID = 2040461251419643125L;
	private Ad[] ROWS;

	public Ad[] getROWS() {
		return ROWS;
	}

	public void setROWS(Ad[] rOWS) {
		ROWS = rOWS;
	}

}
