/*
 * Builds the coupon-sending report. The constructor fills device and user data from the Android
 * context, callers set the ticket and position fields, and the reply is read as the generic
 * Response.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.bean.response.Response;

/***
 * 送券请求
 * 
 */
public class ReadInfoRequest extends Request {

	private static final long serialVersionUID = 1891630538293222740L;

	private String CHANNEL_ID;
	private String USER_ID;
	private String TICKET_ID;
	private String TICKET_NAME;
	private String LONGITUDE;
	private String LATITUDE;
	private String MACADD;

	/**
	 * Every field gets a default first, so unset ticket and location values go out as empty
	 * strings or "0.0" rather than null.
	 */
	public ReadInfoRequest(Context context) {
		super();
		TICKET_ID = "";
		TICKET_NAME = "";
		LONGITUDE = "0.0";
		LATITUDE = "0.0";
		MACADD = "";
		USER_ID = "";
		CHANNEL_ID = "";

		// The MAC address from CommonUtils replaces the empty default.
		MACADD = CommonUtils.getMacAddress(context);
		// USER_ID and CHANNEL_ID depend on values stored earlier in the private "higo_sp"
		// preferences under "user_id" and "channel_id".
		SharedPreferences sp = context.getSharedPreferences("higo_sp",
				Context.MODE_PRIVATE);
		// Because null is the fallback, a missing key leaves these two fields null and overrides
		// the empty-string defaults set above.
		USER_ID = sp.getString("user_id", null);
		CHANNEL_ID = sp.getString("channel_id", null);
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	@Override
	public String getMethodName() {
		return "/coupon/SendTicketPrefer.action";
	}

	public String getCHANNEL_ID() {
		return CHANNEL_ID;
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

	public String getTICKET_ID() {
		return TICKET_ID;
	}

	public String getTICKET_NAME() {
		return TICKET_NAME;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCHANNEL_ID(String cHANNEL_ID) {
		CHANNEL_ID = cHANNEL_ID;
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

	public void setTICKET_ID(String tICKET_ID) {
		TICKET_ID = tICKET_ID;
	}

	public void setTICKET_NAME(String tICKET_NAME) {
		TICKET_NAME = tICKET_NAME;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
