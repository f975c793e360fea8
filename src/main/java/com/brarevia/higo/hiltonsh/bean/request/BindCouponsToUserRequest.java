/*
 * Binds a list of coupons to one user. The constructor turns each Coupon into a BindInfo row that
 * holds the coupon's share id, and the reply is read as the plain Response class.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.response.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BindCouponsToUserRequest extends Request{

	private static final long serialVersionUID = -8641813750615728069L;
	private String USER_ID;
	private List<BindInfo> ROWS;

	public BindCouponsToUserRequest(String uSER_ID, List<Coupon> couponList) {
		USER_ID = uSER_ID;
		// A null or empty list leaves ROWS null rather than empty, so getROWS can return null.
		if (couponList != null && couponList.size() != 0) {
			ROWS = new ArrayList<BindInfo>();
			Iterator<Coupon> iterator = couponList.iterator();
			for (; iterator.hasNext();) {
				Coupon coupon = iterator.next();
				// One row per coupon, in list order, with the coupon's share id as the row's ID.
				ROWS.add(new BindInfo(coupon.getShareID()));
			}
		}
	}

	@Override
	public String getMethodName() {
		return "/coupon/bindCouponsToUser.action";
	}

	public List<BindInfo> getROWS() {
		return ROWS;
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setROWS(List<BindInfo> rOWS) {
		ROWS = rOWS;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public class BindInfo{
		/**
		 * TYPE_COUPON and APPROACH_WIFI both have the value 0, so the meaning of a 0 depends on
		 * which field holds it.
		 */
		public static final int TYPE_COUPON = 0;
		public static final int APPROACH_WIFI = 0;
		public static final int APPROACH_PUSH = 1;
		public String ID;
		public int TYPE;
		public int APPROACH;

		/**
		 * Every row built here is marked TYPE_COUPON and APPROACH_PUSH. For example, two coupons
		 * give two rows, each with TYPE 0 and APPROACH 1.
		 */
		public BindInfo(String couponId){
			ID = couponId;
			APPROACH = APPROACH_PUSH;
			TYPE = TYPE_COUPON;
		}
	}

}
