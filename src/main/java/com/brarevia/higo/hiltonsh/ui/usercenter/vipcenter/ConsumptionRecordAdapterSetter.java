/*
 * A Runnable that creates a new adapter over the activity, stores it in the activity's adapter
 * field and attaches it to the list view.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

class ConsumptionRecordAdapterSetter implements Runnable {
	final ConsumptionRecordActivity activity;
	
	ConsumptionRecordAdapterSetter(ConsumptionRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
        activity.adapter = new ConsumptionRecordAdapter(activity);
        activity.listView.setAdapter(activity.adapter);
    }
}
