/*
 * Background loop that sends an empty message to UpdateHandler every 1.5 seconds. Because progress
 * never exceeds 100, only the finished flag ends the loop.
 */
package com.brarevia.higo.hiltonsh.util;

import android.os.Message;

class ProgressPoller extends Thread {

	final ApkUpdater owner;

	ProgressPoller(final ApkUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		super.run();
		while(ApkUpdater.progress<=100){

			if(!ApkUpdater.finished){
				Message msg = new Message();
				owner.handler.sendMessage(msg);
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			else{
				break;
			}
		}
	};

}
