/*
 * Avatar upload request with no fields of its own. It posts to /uploadAppAvatar.action and reads
 * the reply as SetAvatarResponse; a caller can attach extra parts through the base class's file
 * and text form maps.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.SetAvatarResponse;

/***
 * 上传图像请求
 * 
 */
public class SetAvatarRequest extends Request {

	
	private static final long serialVersionUID = -5799462589385967270L;

	
	public SetAvatarRequest(){}
	
	@Override
	public Class<?> getRespondClass() {
		return SetAvatarResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/uploadAppAvatar.action";
	}

}
