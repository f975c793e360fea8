/*
 * Serializable record of one consumption entry: title, address, time, amount consumed, balance and
 * two integer type codes, with amounts and time kept as text.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class Consumption implements Serializable {

	private static final long serialVersionUID = -6260406602469696L;

	/**
	 * The constants overlap in value: TYPE_CHARGE and TYPE_ADD are both 1, and TYPE_SUB and
	 * TYPE_ACCUMULATION are both 2, so a code alone does not tell which name was meant.
	 */
	public static final int TYPE_COUPON = 0;
	public static final int TYPE_CHARGE = 1;
	public static final int TYPE_ADD = 1;
	public static final int TYPE_SUB = 2;
	public static final int TYPE_ACCUMULATION = 2;
	public static final int TYPE_POINT = 3;

	private String ADDRESS;
	private String BALANCE;
	private String CONSUME;
	/**
	 * Both ints default to 0, the value of TYPE_COUPON, until set.
	 */
	private int RECORD_TYPE;
	private String TIME;
	private String TITLE;
	private int TYPE;

	public String getADDRESS() {
		return ADDRESS;
	}

	public String getBALANCE() {
		return BALANCE;
	}

	public String getCONSUME() {
		return CONSUME;
	}

	public int getRECORD_TYPE() {
		return RECORD_TYPE;
	}

	public String getTIME() {
		return TIME;
	}

	public String getTITLE() {
		return TITLE;
	}

	public int getTYPE() {
		return TYPE;
	}

	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}

	public void setBALANCE(String bALANCE) {
		BALANCE = bALANCE;
	}

	public void setCONSUME(String cONSUME) {
		CONSUME = cONSUME;
	}

	public void setRECORD_TYPE(int rECORDTYPE) {
		RECORD_TYPE = rECORDTYPE;
	}

	public void setTIME(String tIME) {
		TIME = tIME;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}

}
