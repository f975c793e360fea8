/*
 * Rebuilds a Payment by reading its two lists in the order Payment.writeToParcel wrote them.
 * Swapping these reads would load coupons into the activity field.
 */
package com.brarevia.higo.hiltonsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

final class PaymentCreator implements Parcelable.Creator<Payment> {

	@Override
	public Payment createFromParcel(Parcel source) {
		final Payment payment = new Payment();
		// Each list is read with its element class's loader so the VIP types can be unmarshalled.
		payment.COUNT_BASED_ACTIVITIES = source.readArrayList(VipActivity.class.getClassLoader());
		payment.COUPONS = source.readArrayList(VipCoupon.class.getClassLoader());
		return payment;
	}

	@Override
	public Payment[] newArray(int size) {
		return new Payment[size];
	}
}
