// Stand-in for the Umeng social SDK, written for this project from its callers (component/share):
// the WeChat friend or Moments set-up returned by SocializeConfig.
package com.umeng.socialize.bean;

public class WXPlatform {
	private final String contentUrl;
	private String title;

	WXPlatform(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setWXTitle(String title) {
		this.title = title;
	}

	public void setCircleTitle(String title) {
		this.title = title;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public String getTitle() {
		return title;
	}
}
