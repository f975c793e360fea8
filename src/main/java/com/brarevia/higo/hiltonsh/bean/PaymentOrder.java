/*
 * Holds one payment order and passes it between Android components as a Parcelable or a serialized
 * object. The order has an amount, a card number, order and merchant IDs, nested Payment details,
 * a points amount, a remark, a status and an update time. writeToParcel writes these nine fields
 * in a fixed order, and PaymentOrderCreator reads them back in the same order. A field added to
 * one must therefore be added at the same position in the other.
 */
package com.brarevia.higo.hiltonsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PaymentOrder implements Parcelable, Serializable {


	/**
	 * STATUS takes one of these three codes. An order whose status was never set reads 0, which is
	 * STATUS_TO_PAY.
	 */
	public static final int STATUS_TO_PAY = 0;// 待支付
	public static final int STATUS_PAYED = 1;// 已支付
	public static final int STATUS_CANCELED = 2;// 已作废

	private static final long serialVersionUID = -4113976446893705524L;
	public static final Parcelable.Creator<PaymentOrder> CREATOR = new PaymentOrderCreator();
	float AMOUNT;
	String CARD_NUMBER;
	String ORDER_ID;
	Payment PAYMENTS;
	int POINTS_AMOUNT;
	String REMARK;
	int STATUS;
	String UPDATE_TIME;
	String MERCHANT_ID;

	@Override
	public int describeContents() {
		return 0;
	}

	public float getAMOUNT() {
		return AMOUNT;
	}

	public String getCARD_NUMBER() {
		return CARD_NUMBER;
	}

	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public Payment getPAYMENTS() {
		return PAYMENTS;
	}

	public int getPOINTS_AMOUNT() {
		return POINTS_AMOUNT;
	}

	public String getREMARK() {
		return REMARK;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public String getUPDATE_TIME() {
		return UPDATE_TIME;
	}

	public void setAMOUNT(float aMOUNT) {
		AMOUNT = aMOUNT;
	}

	public void setCARD_NUMBER(String cARD_NUMBER) {
		CARD_NUMBER = cARD_NUMBER;
	}

	public void setMERCHANT_ID(String mERCHANT_ID) {
		MERCHANT_ID = mERCHANT_ID;
	}

	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	public void setPAYMENTS(Payment pAYMENTS) {
		PAYMENTS = pAYMENTS;
	}

	public void setPOINTS_AMOUNT(int pOINTS_AMOUNT) {
		POINTS_AMOUNT = pOINTS_AMOUNT;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public void setUPDATE_TIME(String uPDATE_TIME) {
		UPDATE_TIME = uPDATE_TIME;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(AMOUNT);
		dest.writeString(CARD_NUMBER);
		dest.writeString(ORDER_ID);
		// writeParcelable records the Payment's class name ahead of its data. PAYMENTS may be
		// null, and the reader must supply a class loader to resolve that name.
		dest.writeParcelable(PAYMENTS, flags);
		dest.writeInt(POINTS_AMOUNT);
		dest.writeString(REMARK);
		dest.writeInt(STATUS);
		dest.writeString(UPDATE_TIME);
		dest.writeString(MERCHANT_ID);
	}
}
