/*
 * Carries one VipCard in USER_VIP_CARD beside the common result fields; it is null until
 * setUSER_VIP_CARD runs.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipCard;

public class GetVipCardResponse extends Response {

	private static final long serialVersionUID = -206249382592472383L;
	private VipCard USER_VIP_CARD;

	public VipCard getUSER_VIP_CARD() {
		return USER_VIP_CARD;
	}

	public void setUSER_VIP_CARD(VipCard uSER_VIP_CARD) {
		USER_VIP_CARD = uSER_VIP_CARD;
	}
}
