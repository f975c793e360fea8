/*
 * Asks for the splash image, passing the caller's last-update time to
 * /adcontrol/GetSplashImage.action and reading the reply as SplashImgResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.SplashImgResponse;

/***
 * 开机欢迎图片请求
 * 
 */
public class SplashImgRequest extends Request {
	
	private static final long serialVersionUID = -3169778299782821502L;
	/**
	 * The caller supplies this timestamp, and this class stores it without interpreting it.
	 */
	private long LAST_UPDATE_TIME;
	
	public SplashImgRequest(long time) {
		super();
		LAST_UPDATE_TIME = time;
	}
	
	@Override
	public Class<?> getRespondClass() {
		return SplashImgResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/adcontrol/GetSplashImage.action";
	}

	public long getLAST_UPDATE_TIME() {
		return LAST_UPDATE_TIME;
	}

	public void setLAST_UPDATE_TIME(long lAST_UPDATE_TIME) {
		LAST_UPDATE_TIME = lAST_UPDATE_TIME;
	}
	
}
