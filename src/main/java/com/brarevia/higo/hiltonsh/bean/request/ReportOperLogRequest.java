/*
 * Uploads a batch of operation log rows along with user, channel, device and location fields to
 * /analysis/reportOperLog.action, reading the reply as the generic Response. The constructor
 * stores only the row list; the other string fields are null until their setters run.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.response.Response;

import java.util.List;

/***
 * 运营数据log请求
 * 
 */
public class ReportOperLogRequest extends Request {
 
	private static final long serialVersionUID = 4659981759417478385L;
	private String USER_NAME;
	private String PHONE_NUM;
	private String CHANNEL_ID;
	private String USER_ID;

	private String MACADD;
	private String HOTELMAC_ADD;
	int ROOMID = 0;
	/**
	 * Unlike ReadInfoRequest, the coordinates have no "0.0" default and stay null unless set.
	 */
	private String LONGITUDE;
	private String LATITUDE;
	/**
	 * Kept by reference: the constructor and setROWS both store the caller's list, so later
	 * changes to that list show up in this request.
	 */
	private List<Operation> ROWS;
	
	/**
	 * A null list is accepted and stored as is. The merchant ID keeps the AppConfig default.
	 */
	public ReportOperLogRequest( List<Operation> ROWS) {
		super();
		this.ROWS = ROWS;
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	@Override
	public String getMethodName() {
		return "/analysis/reportOperLog.action";
	}

	public String getCHANNEL_ID() {
		return CHANNEL_ID;
	}

	public String getHOTELMAC_ADD() {
		return HOTELMAC_ADD;
	}

	public String getLATITUDE() {
		return LATITUDE;
	}

	public String getLONGITUDE() {
		return LONGITUDE;
	}


	public String getMACADD() {
		return MACADD;
	}


	public String getPHONE_NUM() {
		return PHONE_NUM;
	}

	public List<Operation> getROWS() {
		return ROWS;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public String getUSER_NAME() {
		return USER_NAME;
	}

	public void setCHANNEL_ID(String cHANNEL_ID) {
		CHANNEL_ID = cHANNEL_ID;
	}

	public void setHOTELMAC_ADD(String hOTELMAC_ADD) {
		HOTELMAC_ADD = hOTELMAC_ADD;
	}

	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}

	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}

	public void setMACADD(String mACADD) {
		MACADD = mACADD;
	}

	public void setPHONE_NUM(String pHONE_NUM) {
		PHONE_NUM = pHONE_NUM;
	}

	public void setROWS(List<Operation> rOWS) {
		ROWS = rOWS;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}

}
