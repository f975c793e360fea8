/*
 * Adds a list of VipActivity entries under ACTIVITIES to the common result; getACTIVITIES returns
 * null until the setter has been called.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;

import java.util.List;

public class GetVipCountActivityResponse extends Response {

	private static final long serialVersionUID = 3622317665974300022L;
	private List<VipActivity> ACTIVITIES;

	public List<VipActivity> getACTIVITIES() {
		return ACTIVITIES;
	}

	public void setACTIVITIES(List<VipActivity> aCTIVITIES) {
		ACTIVITIES = aCTIVITIES;
	}
}
