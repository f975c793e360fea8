/*
 * Adds Subbranch rows to the common result; the list is null until setROWS supplies one.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Subbranch;

import java.util.List;

public class GetSubbranchResponse extends Response {

	private static final long serialVersionUID = 1513220586043183892L;
	private List<Subbranch> ROWS;

	public List<Subbranch> getROWS() {
		return ROWS;
	}

	public void setROWS(List<Subbranch> rOWS) {
		ROWS = rOWS;
	}

}
