/*
 * Builds the request for the coupon path returned by getMethodName, although the class sits in the
 * response package and extends Request. The constructor fills only the MAC string and the stored
 * user and channel IDs; ticket ID and name stay empty and both coordinates stay "0.0" until their
 * setters run. The reply is read as a plain Response.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.util.CommonUtils;

public class ReadInfoRequest extends Request {

	private static final long serialVersionUID = 1891630538293222740L;

	private String USER_ID = "";// 用户ID

	private String CHANNEL_ID = "";// 当前用户对应的信道ID

	private String TICKET_ID = "";// 优惠券Id

	private String TICKET_NAME = "";// 优惠券名称

	private String LONGITUDE = "0.0";// 经度

	private String LATITUDE = "0.0";// 纬度

	private String MACADD = "";// 客户端mac地址

	public ReadInfoRequest(Context ctx) {
		MACADD = CommonUtils.getMacAddress(ctx);
		// Same "higo_sp" file and keys as UserInfoRequest; a missing key returns null, overwriting
		// the "" default.
		SharedPreferences sp = ctx.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
		USER_ID = sp.getString("user_id", null);
		CHANNEL_ID = sp.getString("channel_id", null);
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

	@Override
	public String getMethodName() {
		// Fixed path with no backing field, so no setter can change it.
		return "/coupon/SendTicketPrefer.action";
	}

	// 返回结果对应的响应类
	@Override
	public Class<?> getRespondClass() {
		return Response.class;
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
