/*
 * Abstract base for every server call. Each subclass supplies an endpoint path and a reply class,
 * while the base builds the URL and holds the fields common to all calls. The constructor seeds
 * the merchant, app and paging values, and subclass constructors may override them afterwards.
 * Transient members hold the POST flag and optional text and file form parts, which Java
 * serialization leaves out.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.constants.AppConfig;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/***
 * 请求的基类
 * 
 */
public  abstract class Request implements Serializable {

	private static final long serialVersionUID = 637883993258987430L;
	

	/**
	 * Copied from AppConfig.currentMerchantId when the object is built, so later changes to that
	 * setting don't reach requests that already exist.
	 */
	private String MERCHANT_ID;  
	
	private String APP_ID;
	private int PAGESIZE;
	private int PAGE;
	
	
	/**
	 * Defaults to true; a caller can switch it off with setPost.
	 */
	private transient boolean isPost;
	
	/**
	 * Both form maps start null until a caller sets them.
	 */
	private transient Map<String,String> textForm;
	private transient Map<String,File> fileForm;
	
	/***
	 * 获得请求方法名
	 */
	public abstract String getMethodName();
	/***
	 * 获得返回的类名
	 */
	public abstract Class<?> getRespondClass();
	/***
	 * 获得url地址
	 */
	public String getUrl(){
		// The subclass path, which begins with "/", is appended as is to a base with no final "/".
		// The system property hotel.server points the app at another back-end.
		StringBuilder url = new StringBuilder(System.getProperty("hotel.server", "https://www.booking-server.example"));
		// For LoginRequest, for example, the result is the base address followed by /Login.action.
		url.append(getMethodName());
		return url.toString();
	}
	
	public Request(){
		this.MERCHANT_ID = AppConfig.currentMerchantId;
		this.APP_ID = "3417596";
		// Paging defaults to page 1 with 1000 entries per page, and none of the subclasses here
		// change these values.
		this.PAGESIZE = 1000;
		this.PAGE = 1;
		this.isPost = true;
	}

	public String getAPP_ID() {
		return APP_ID;
	}


	public boolean isPost() {
		return isPost;
	}


	public void setPost(boolean isPost) {
		this.isPost = isPost;
	}


	public int getPAGE() {
		return PAGE;
	}


	public int getPAGESIZE() {
		return PAGESIZE;
	}


	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}


	public void setMERCHANT_ID(String mERCHANT_ID) {
		this.MERCHANT_ID = mERCHANT_ID;
	}


	public void setAPP_ID(String aPP_ID) {
		APP_ID = aPP_ID;
	}


	public void setPAGESIZE(int pAGESIZE) {
		PAGESIZE = pAGESIZE;
	}


	public void setPAGE(int pAGE) {
		PAGE = pAGE;
	}
	
	
	public Map<String, String> getTextForm() {
		return textForm;
	}

	public void setTextForm(Map<String, String> form) {
		this.textForm = form;
	}

	public Map<String, File> getFileForm() {
		return fileForm;
	}

	public void setFileForm(Map<String, File> form) {
		this.fileForm = form;
	}

}
