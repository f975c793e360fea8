/*
 * Pairs a list of Consumption rows with a float TOTAL_BALANCE on top of the common result fields.
 * An unset balance reads as 0.0 and unset ROWS as null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Consumption;

import java.util.List;

public class GetConsumptionRecordResponse extends Response {

	private static final long serialVersionUID = -4824853811354006195L;
	private float TOTAL_BALANCE;
	private List<Consumption> ROWS;

	public List<Consumption> getROWS() {
		return ROWS;
	}

	public float getTOTAL_BALANCE() {
		return TOTAL_BALANCE;
	}

	public void setROWS(List<Consumption> rOWS) {
		ROWS = rOWS;
	}

	public void setTOTAL_BALANCE(float tOTAL_BALANCE) {
		TOTAL_BALANCE = tOTAL_BALANCE;
	}
}
