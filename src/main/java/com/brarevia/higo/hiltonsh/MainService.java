/*
 * Runs as a started, unbound background service that turns action intents into HTTP requests and
 * handles their replies in onResult. Results that need follow-up work are posted as messages to a
 * MainServiceHandler built in onCreate, so that work runs on the main thread. Connectivity changes
 * also arrive as messages and drive the wifi coupon lookup. That lookup resends its request every
 * 10 seconds until a coupon response arrives or a wifi state other than connected is reported.
 */
package com.brarevia.higo.hiltonsh;

import android.app.Service;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.brarevia.higo.hiltonsh.bean.UpdateBean;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.BindCouponsToUserRequest;
import com.brarevia.higo.hiltonsh.bean.request.BriefIntroRequest;
import com.brarevia.higo.hiltonsh.bean.request.CouponRequest;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.request.SplashImgRequest;
import com.brarevia.higo.hiltonsh.bean.request.UpdateRequest;
import com.brarevia.higo.hiltonsh.bean.response.BriefIntroResponse;
import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.response.SplashImgResponse;
import com.brarevia.higo.hiltonsh.bean.response.UpdateResponse;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkConnectivityListener;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.NotificationHelper;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;

public class MainService extends Service implements ResultCallback {

    private static final String TAG = "MainService";

    /**
     * The what codes that MainServiceHandler switches on.
     */
    static final int MSG_CONNECTIVITY_CHANGED = 200;

    static final int MSG_SPLASH_FETCHED = 201;
    
    static final int MSG_UPDATE_FETCHED = 202;
    
    /**
     * The message's obj holds the CouponRequest, which the handler sends again each time this code
     * fires.
     */
    static final int MSG_COUPON_RETRY = 203;

    /**
     * Created in onCreate, so it is null until then. MainServiceHandler also uses it to schedule
     * the next coupon retry.
     */
    Handler handler;

    private NetworkConnectivityListener connectivityListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        // The handler must exist before the listener is registered, because the listener posts
        // MSG_CONNECTIVITY_CHANGED to it.
        handler = new MainServiceHandler(this);
        connectivityListener = new NetworkConnectivityListener();
        connectivityListener.registerHandler(handler, MSG_CONNECTIVITY_CHANGED);
        connectivityListener.register(this);

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (connectivityListener != null) {
            connectivityListener.unregister();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent is skipped. Each action runs only when the network is available; unknown
        // actions and actions that arrive offline are dropped. Every path returns the Service
        // default.
        if (intent != null) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return super.onStartCommand(intent, flags, startId);
            }

            if ("com.brarevia.fetchSplashImg".equals(action) && NetworkUtils.isNetworkAvailable(this)) {
                fetchSplashImg();
            } else if ("com.brarevia.fetchupdate".equals(action) && NetworkUtils.isNetworkAvailable(this)) {
                fetchUpdate();
            } else if("com.brarevia.checkloginuser".equals(action) && NetworkUtils.isNetworkAvailable(this))  {
                checkLoginUser();
            } else if("com.brarevia.bindCouponsToUser".equals(action) && NetworkUtils.isNetworkAvailable(this)) {
                bindCouponsToUser();
            } else if("com.brarevia.getInfo".equals(action) && NetworkUtils.isNetworkAvailable(this)) {
                fetchBriefIntro();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called from the handler on each connectivity change. It acts only when the active network's
     * type name is wifi, in any letter case, and wifi info exists.
     */
    final void checkWifiCoupons() {
        if (connectivityListener != null) {
            NetworkInfo currentNetworkInfo = connectivityListener.getNetworkInfo();

            WifiInfo wifiInfo = connectivityListener.getWifiInfo();

            if (currentNetworkInfo != null && currentNetworkInfo.getTypeName().equalsIgnoreCase("wifi")
                    && wifiInfo != null) {
                if (currentNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    String ssid = wifiInfo.getSSID();

                    // WifiInfo.getSSID may wrap the name in double quotes. Each quote is stripped
                    // on its own, so "Lobby" becomes Lobby, and a lone leading quote is also
                    // removed.
                    if (ssid.startsWith("\"")) {
                        ssid = ssid.substring(1);
                    }

                    if (ssid.endsWith("\"")) {
                        ssid = ssid.substring(0, ssid.length() - 1);
                    }
                    
                    // Skipping while a retry is pending stops repeated connectivity events from
                    // starting a second request-and-retry chain.
                    if(!handler.hasMessages(MSG_COUPON_RETRY)) {
                        CouponRequest request = new CouponRequest();
                        request.setMAC(wifiInfo.getBSSID());
                        request.setSSID(ssid);
                        new HttpRequest(request, this, this);
                        
                        //retry until a coupon response arrives
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_COUPON_RETRY;
                        msg.obj = request;
                        // The first retry fires 10000 ms later, and MainServiceHandler resends and
                        // re-queues from there. This gives sends at 0 s, 10 s, 20 s and so on.
                        handler.sendMessageDelayed(msg, 10000);
                    }
                    
                  //user connected wifi
                    StatisticsUploader.getInstance().uploadUserInfo(StatisticsUploader.TYPE_WIFI_CONNECTED, this);
                } else {
                	// Any reported wifi state other than connected ends the retry loop; a non-wifi
                	// network leaves it running.
                	handler.removeMessages(MSG_COUPON_RETRY);
                }
            }
        }
    }

    private void checkLoginUser() {
        // The reply reaches onResult as a LoginResponse.
        LoginRequest request = new LoginRequest(UserSession.getUser(this));
        new HttpRequest(request, this, this);
    }

    private void fetchSplashImg() {

        Log.i(TAG, "fetchSplashImg.....");
        SplashImgRequest request = new SplashImgRequest(0);

        new HttpRequest(request, this, this);
    }

    private void fetchUpdate() {

        Log.i(TAG, "fetchUpdate.....");
        UpdateRequest request = new UpdateRequest(this);

        new HttpRequest(request, this, this);
    }
    
    private void fetchBriefIntro(){
        BriefIntroRequest request = new BriefIntroRequest();
        new HttpRequest(request, this, this);
    }
    
    private void bindCouponsToUser() {
        if(UserSession.isLoggedIn(this)) {
            // Sends the user's id together with the coupons from the local database. Nothing is
            // sent when no user is logged in.
            BindCouponsToUserRequest request = new BindCouponsToUserRequest(UserSession.getUser(this).getUSER_ID(), new DatabaseHelper(this).getCoupons());
            new HttpRequest(request, null, this);
        }
    }

    @Override
    public void onResult(int id, Response response) {
        if (response == null) {
            return;
        }

        if (response instanceof SplashImgResponse) {
            SplashImgResponse splashResponse = (SplashImgResponse) response;

            // Only result code 0 posts the row; other codes are dropped without sending a message.
            if (splashResponse.getRESULT_CODE() == 0) {
                Message msg = handler.obtainMessage(MSG_SPLASH_FETCHED);
                msg.obj = splashResponse.getROW();

                handler.sendMessage(msg);
            }

        } else if (response instanceof CouponResponse) {
        	// Any coupon response stops the retries, even one with no rows.
        	handler.removeMessages(MSG_COUPON_RETRY);
            CouponResponse couponResponse = (CouponResponse) response;

            if (couponResponse.getROWS() != null && couponResponse.getROWS().length > 0) {
                NotificationHelper.notifyCoupons(this, couponResponse.getROWS(), true, true);
                // After the coupons are shown, they are also bound to the logged-in user, if there
                // is one.
                bindCouponsToUser();
            }

            return;
        } else if(response instanceof UpdateResponse) {
        	UpdateResponse updateResp = (UpdateResponse)response;
        	if(response.getRESULT_CODE() == 0) {
        		UpdateBean updateBean = updateResp.getCheckUpgradeResult();
        		// Posting MSG_UPDATE_FETCHED needs both result code 0 and a non-null bean.
        		if(updateBean != null) {
        			Message msg = handler.obtainMessage(MSG_UPDATE_FETCHED);
        			msg.obj = updateBean;
        			
        			handler.sendMessage(msg);
        		}
        	} 
        } else if(response instanceof LoginResponse) {
            if(response.getRESULT_CODE() != 0) {
                UserSession.clearPassword(this);
            } else {
                if(((LoginResponse) response).getUSER() != null) {
                    // The stored password is copied onto the returned user before saving. This way
                    // saveUser keeps the local password instead of whatever the response carries.
                    String pwd = UserSession.getUser(this).getPASSWORD();
                    User user = ((LoginResponse) response).getUSER();
                    user.setPASSWORD(pwd);
                    UserSession.saveUser(this, user);
                }
            }
        } else if(response instanceof BriefIntroResponse) {
            // AppConfig.merchantName changes only on a successful response.
            if(response.getRESULT_CODE() == 0){
                AppConfig.merchantName = ((BriefIntroResponse) response).getMERCHANT_NAME();
            }
        }

    }

}
