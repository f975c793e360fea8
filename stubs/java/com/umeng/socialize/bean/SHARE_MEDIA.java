// Stand-in for the Umeng social SDK, written for this project from its callers (component/share).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only four targets, where Umeng's SHARE_MEDIA also lists others such as QQ.
	 */
	WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA
}
