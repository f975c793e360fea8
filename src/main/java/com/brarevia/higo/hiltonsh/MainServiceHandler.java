/*
 * Runs MainService's messages on the looper of the thread that built the handler, passing each
 * what code to the service or to a manager.
 */
package com.brarevia.higo.hiltonsh;

import android.os.Handler;
import android.os.Message;

import com.brarevia.higo.hiltonsh.bean.SplashImg;
import com.brarevia.higo.hiltonsh.bean.UpdateBean;
import com.brarevia.higo.hiltonsh.bean.request.Request;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.util.SplashImageManager;
import com.brarevia.higo.hiltonsh.util.UpdateDialogManager;

final class MainServiceHandler extends Handler {
    final MainService service ;
    
    public MainServiceHandler(MainService service) {
        this.service = service;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // msg.obj must hold the type that was posted with each code, or the casts below throw.
        switch (msg.what) {
                
            case MainService.MSG_CONNECTIVITY_CHANGED:
                service.checkWifiCoupons();
                break;
                
            case MainService.MSG_SPLASH_FETCHED:
                SplashImageManager.getInstance().loadSplashImage((SplashImg)msg.obj, service);
                break;
            
            case MainService.MSG_UPDATE_FETCHED:
            	UpdateDialogManager.getInstance().checkUpdate(service, (UpdateBean)msg.obj);
            	break;
            
            case MainService.MSG_COUPON_RETRY:
            	// Resends the stored request and queues a copy of this message 10 s ahead.
            	// service.handler is this same handler, so the loop runs until MainService removes
            	// MSG_COUPON_RETRY. The case falls into default, which only breaks.
            	new HttpRequest((Request)msg.obj, service, service);
            	//schedule for next retry
            	Message msgNew = obtainMessage();
            	msgNew.what = msg.what;
            	msgNew.obj = msg.obj;
            	service.handler.sendMessageDelayed(msgNew, 10000);
            default:
                break;
        }
    }
}
