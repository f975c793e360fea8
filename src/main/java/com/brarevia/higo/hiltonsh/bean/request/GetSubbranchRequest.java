/*
 * Has no fields of its own; it points at /introduce/getAllSubbranchById.action and reads the reply
 * as GetSubbranchResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetSubbranchResponse;

public class GetSubbranchRequest extends Request {

	private static final long serialVersionUID = 7270237042975193187L;

	@Override
	public String getMethodName() {
		return "/introduce/getAllSubbranchById.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return GetSubbranchResponse.class;
	}

}
