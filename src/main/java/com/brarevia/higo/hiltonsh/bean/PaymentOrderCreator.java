/*
 * Restores a PaymentOrder from a Parcel, reading the float, strings, nested Payment and ints in
 * exactly the order PaymentOrder.writeToParcel wrote them.
 */
package com.brarevia.higo.hiltonsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentOrderCreator implements Parcelable.Creator<PaymentOrder> {
		
	@Override
	public PaymentOrder createFromParcel(Parcel source) {
		final PaymentOrder order = new PaymentOrder();
		order.AMOUNT = source.readFloat();
		order.CARD_NUMBER = source.readString();
		order.ORDER_ID = source.readString();
		// Payment's class loader lets the nested Parcelable's recorded class name be resolved.
		order.PAYMENTS = source.readParcelable(Payment.class.getClassLoader());
		order.POINTS_AMOUNT = source.readInt();
		order.REMARK = source.readString();
		order.STATUS = source.readInt();
		order.UPDATE_TIME = source.readString();
		order.MERCHANT_ID = source.readString();
		return order;
	}
	
	@Override
	public PaymentOrder[] newArray(int size) {
		return new PaymentOrder[size];
	}	
}
