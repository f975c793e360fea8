/*
 * Posted via runOnUiThread. When the list view exists, it installs a new SocialStatusAdapter over
 * the activity's current statuses.
 */
package com.brarevia.higo.hiltonsh.ui.social;

import com.brarevia.higo.hiltonsh.ui.social.status.SocialStatusAdapter;

class StatusListRunnable implements Runnable {

	final SocialStatusActivity activity;
	
	StatusListRunnable(SocialStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		/* 社区动态 */
		if(null != activity.statusList){
			activity.statusList.setAdapter(new SocialStatusAdapter(activity, activity.statuses));
		}
		
	}

}
