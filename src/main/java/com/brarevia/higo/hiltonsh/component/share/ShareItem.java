/*
 * Holds one share-panel entry: its icon and label resource ids, its share medium, and the owning
 * panel.
 */
package com.brarevia.higo.hiltonsh.component.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareItem {
	public int iconRes;
	public int textRes;
	public SHARE_MEDIA media;
	
	final SharePanelActivity panel;
	
	public ShareItem(SharePanelActivity panel){this.panel=panel;}
}
