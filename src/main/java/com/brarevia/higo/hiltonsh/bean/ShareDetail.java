/*
 * Holds a self-contained set of share data, built either from explicit values or by reading
 * another IDetail's getters once at construction. moduleId stores the IDetail type, so a copy
 * reports its source's type.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class ShareDetail implements IDetail,Serializable {

	private static final long serialVersionUID = -4356582826147938551L;
	private String id;
	private int moduleId;
	private String title;
	private String detail;
	private String url;
	
	public ShareDetail(String id, int moduleId, String title, String detail,
			String url) {
		super();
		this.id = id;
		this.moduleId = moduleId;
		this.title = title;
		this.detail = detail;
		this.url = url;
	}
	
	public ShareDetail(IDetail source) {
		super();
		this.id = source.getShareID();
		this.moduleId = source.getIDetailType();
		this.title = source.getShareTitle();
		this.detail = source.getShareDetail();
		this.url = source.getShareUrl();
	}
	
	@Override
	public int getIDetailType() {
		return moduleId;
	}

	@Override
	public String getShareID() {
		return id;
	}

	@Override
	public String getShareTitle() {
		return title;
	}

	@Override
	public String getShareDetail() {
		return detail;
	}

	/**
	 * Always null, because neither constructor keeps an image URL. A copy made from a Recommend
	 * therefore loses its IMG_URL.
	 */
	@Override
	public String getShareImgUrl() {
		return null;
	}

	@Override
	public String getShareUrl() {
		return url;
	}
	
}
