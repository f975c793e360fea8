/*
 * Asks /introduce/GetPictures.action for the pictures of one album, named by ALBUM_ID, and reads
 * the reply as BriefStyleDetailsResponse. ALBUM_ID stays null until setALBUM_ID is called.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.BriefStyleDetailsResponse;

public class BriefStyleDetailRequest extends Request {

	private static final long serialVersionUID = -2953582116599241837L;
	private String ALBUM_ID; // 相册ID

	@Override
	public String getMethodName() {
		return "/introduce/GetPictures.action";
	}

	public String getALBUM_ID() {
		return ALBUM_ID;
	}

	public void setALBUM_ID(String aLBUM_ID) {
		ALBUM_ID = aLBUM_ID;
	}

	@Override
	public Class<?> getRespondClass() {
		return BriefStyleDetailsResponse.class;
	}

}
