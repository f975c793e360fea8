/*
 * Passes share completion back to the panel: each completed post, whatever its status, makes
 * SharePanelActivity report the share.
 */
package com.brarevia.higo.hiltonsh.component.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareCallback implements SnsPostListener{

	final SharePanelActivity panel;
	
	ShareCallback(SharePanelActivity panel){
		this.panel = panel;
	}
    
	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity) {
		// Runs for every completion, success or not, and reports with the panel's static detail
		// and mediaType.
		panel.reportShare();
	}
}
