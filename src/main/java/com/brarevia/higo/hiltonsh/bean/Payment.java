/*
 * Carries two lists, count-based VIP activities and VIP coupons, and can pass between Android
 * components either serialized or as a Parcelable. writeToParcel writes the activity list and then
 * the coupon list, and PaymentCreator reads them back in that same order. PaymentCreator assigns
 * the two fields directly, which is why they are package-private.
 */
package com.brarevia.higo.hiltonsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import java.io.Serializable;
import java.util.List;

public class Payment implements Parcelable, Serializable {

	private static final long serialVersionUID = -5324048579385991662L;
	public static final Parcelable.Creator<Payment> CREATOR = new PaymentCreator();
	List<VipActivity> COUNT_BASED_ACTIVITIES;
	List<VipCoupon> COUPONS;

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public List<VipActivity> getCOUNT_BASED_ACTIVITIES() {
		return COUNT_BASED_ACTIVITIES;
	}

	public List<VipCoupon> getCOUPONS() {
		return COUPONS;
	}

	public void setCOUNT_BASED_ACTIVITIES(List<VipActivity> cOUNT_BASED_ACTIVITIES) {
		COUNT_BASED_ACTIVITIES = cOUNT_BASED_ACTIVITIES;
	}

	public void setCOUPONS(List<VipCoupon> cOUPONS) {
		COUPONS = cOUPONS;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(COUNT_BASED_ACTIVITIES);
		dest.writeList(COUPONS);
	}
}
