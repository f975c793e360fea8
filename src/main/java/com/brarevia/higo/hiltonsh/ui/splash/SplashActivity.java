/*
 * Splash screen that shows a server-supplied splash image, falling back to the bundled bg_splash
 * drawable. Unless UpdateDialogManager reports a forced upgrade, onCreate sends several action
 * intents to MainService, uploads a stored channel id, clears guide state, initialises push and
 * posts a JumpToHomeTask two seconds later. handler and jumpTask are only created on that
 * non-forced path, which is why back and destroy check jumpTask for null before cancelling it.
 * onResume and onPause report page start and end to the analytics agent.
 */
package com.brarevia.higo.hiltonsh.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.HotelPortalApplication;
import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.component.pushservice.PushInitializer;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.util.SplashImageManager;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;
import com.brarevia.higo.hiltonsh.util.UpdateDialogManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds between onCreate and the jump to the home screen.
     */
    private static final int SPLASH_DELAY_MS = 2000;
    private Handler handler;
    private Runnable jumpTask;

    private void startGetInfoService() {
        // Each of these helpers only starts MainService with an action string, and the service
        // chooses the work by that action.
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("com.brarevia.getInfo");
        startService(intent);
    }

    private void bindCouponsToUser() {
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("com.brarevia.bindCouponsToUser");
        startService(intent);
    }

    private void uploadChannelId() {
        SharedPreferences sp = getSharedPreferences("higo_sp", MODE_PRIVATE);
        String channelId = sp.getString("channel_id", "");
        // An upload happens only when a non-empty channel id has been stored under channel_id in
        // the higo_sp preferences.
        if (!"".equals(channelId)) {
            StatisticsUploader.getInstance().uploadUserInfo(StatisticsUploader.TYPE_CHANNEL_ID, this);
        }
    }

    private void checkLoginUser() {
        // The check-login action is sent only while a user session exists.
        if (UserSession.isLoggedIn(this))
        {
            Intent intent = new Intent(this, MainService.class);
            intent.setAction("com.brarevia.checkloginuser");
            startService(intent);   
        }
    }

    private void fetchUpdate() {
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("com.brarevia.fetchupdate");
        startService(intent);
    }

    private void fetchSplashImage() {
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("com.brarevia.fetchSplashImg");
        startService(intent);
    }

    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_OPEN_APP, Operation.OPERTION_OPEN);
    }

    @Override
    public void onBackPressed() {
        // Removing the pending jump stops the home screen from opening after the user has already
        // left with back.
        if (jumpTask != null) {
            handler.removeCallbacks(jumpTask);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A splash destroyed before the delay, for example recreated on rotation, must not open
        // home.
        if (jumpTask != null) {
            handler.removeCallbacks(jumpTask);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Replace splash image by the one from server, if available.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .showImageForEmptyUri(R.drawable.bg_splash)
                .showImageOnFail(R.drawable.bg_splash)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(AppConfig.fadeInDisplayer).build();
        // The URI comes from SplashImageManager, and an empty URI or a failed load shows bg_splash
        // instead.
        ImageLoader.getInstance().displayImage(
                SplashImageManager.getInstance().getSplashImageUri(this),
                (ImageView) findViewById(R.id.img), options);
        
        // 检查是否强制升级
        boolean forcedUpgrade = UpdateDialogManager.getInstance().checkForceUpdate(this);
        // When a forced upgrade is reported, no service action is sent, push is not initialised
        // and no jump to home is ever scheduled.
        if (!forcedUpgrade) {
            uploadChannelId();
            fetchSplashImage();
            fetchUpdate();
            checkLoginUser();
            bindCouponsToUser();
            startGetInfoService();
            
            ((HotelPortalApplication)getApplication()).clearShowGuideInfo();

            // The Handler is created in onCreate on the main thread, so the posted jump runs on
            // the UI thread.
            handler = new Handler();
            jumpTask = new JumpToHomeTask(this);
            //推送初始化
            PushInitializer.init(this);

            // The jump is posted last, after all the service intents and push initialisation have
            // been issued.
            handler.postDelayed(jumpTask, SPLASH_DELAY_MS);   
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // UMeng分析工具集成
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UMeng分析工具集成
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
}
