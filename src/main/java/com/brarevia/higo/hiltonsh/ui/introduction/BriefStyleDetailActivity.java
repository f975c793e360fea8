/*
 * Shows the photos of one album in a grid, with a slide-in menu popup for moving to the other
 * introduction screens. onCreate sets up the views and calls loadFromIntent. When the network is
 * up and an album_id extra is present, that issues a BriefStyleDetailRequest with this activity as
 * the callback. onResult turns the outcome into message 0 (the response) or message 1 (error text)
 * for BriefStyleDetailHandler, which builds the grid adapter on the handler's thread. The menu
 * popup is created on the first showMenu call, and the menu button stays hidden while the popup is
 * up.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.BriefStyleDetailRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.widget.ImageLoadAnimationListener;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

public class BriefStyleDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
    GridView gridView;
    DisplayImageOptions imageOptions;
    private TextView titleView;
    LayoutInflater layoutInflater;
    BriefStyleDetailAdapter adapter;
    View menuButton;
    private PopupWindow menuPopup;
    private int screenWidth;
    private int screenHeight;

    /**
     * Shared with BriefStyleDetailAdapter, which passes it to every thumbnail load.
     */
    ImageLoadAnimationListener imageLoadingListener = new ImageLoadAnimationListener();

    private void loadDetail(String albumId) {
        // The progress shown here is dismissed at the end of onResult, whatever the outcome.
        showDefaultProgress();
        BriefStyleDetailRequest request = new BriefStyleDetailRequest();
        request.setALBUM_ID(albumId);
        // The request object is not stored; its outcome arrives through onResult on this activity.
        new HttpRequest(request, this, this);
    }

    private void loadFromIntent() {
        // Without a network connection a toast is shown and no request is made, so the grid stays
        // empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            Intent intent = getIntent();
            if (intent != null) {
                String albumId = intent.getStringExtra("album_id");
                // A missing album_id extra skips the load without any message.
                if (albumId != null) {
                    loadDetail(albumId);
                }
            }
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    private void createMenu() {
        View menuBgView = getLayoutInflater().inflate(R.layout.intro_main_menu, null, false);
        menuBgView.findViewById(R.id.hotel_brief_intro).setOnClickListener(this);
        menuBgView.findViewById(R.id.hotel_mien).setOnClickListener(this);
        menuBgView.findViewById(R.id.hotel_service).setOnClickListener(this);
        // The width is fixed at 304 pixels and the height is the full screen height read in
        // onCreate. The final true makes the popup focusable.
        menuPopup = new PopupWindow(menuBgView, 304, screenHeight, true);
        menuPopup.setAnimationStyle(R.style.hotel_intro_menu_animation);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup dismisses it.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener makes the menu button visible again after any dismissal.
        menuPopup.setOnDismissListener(new BriefStyleDetailDismissListener(this));
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onResult(int resultCode, Response response) {
        // Outcomes map to messages as follows. resultCode 0 with a RESULT_CODE of 0 posts message
        // 0 with the response. A nonzero RESULT_CODE, or a nonzero resultCode, posts message 1
        // with the connect_failed text. resultCode 0 with a null response posts nothing.
        if (resultCode == 0) {
            if (response != null) {
                if (response.getRESULT_CODE() == 0) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = response;
                    // The response goes through the handler instead of being applied here, so the
                    // grid adapter is built on the handler's thread.
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = getResources().getString(R.string.connect_failed);
                    handler.sendMessage(message);
                }
            }
        } else {
            Message message = new Message();
            message.what = 1;
            message.obj = getResources().getString(R.string.connect_failed);
            handler.sendMessage(message);
        }
        dismissProgressDialog();
    }

    /**
     * A Handler created with no looper argument binds to the thread that constructs the activity,
     * which lets handleMessage update the views.
     */
    private Handler handler = new BriefStyleDetailHandler(this);

    public void showMenu() {
        if (menuPopup == null) {
            createMenu();
        }
        // The button is hidden while the popup shows; hideMenu or the dismiss listener makes it
        // visible again.
        menuButton.setVisibility(View.GONE);
        if (!menuPopup.isShowing()) {
            // x = screenWidth - 304 puts the popup's right edge on the screen's right edge. On a
            // 1080-pixel-wide screen it opens at x 776, y 20.
            menuPopup.showAtLocation(menuButton, Gravity.NO_GRAVITY, screenWidth - 304, 20);
        }
    }

    public boolean isMenuShowing() {
        // Reports false before the popup has ever been created.
        return menuPopup == null ? false : menuPopup.isShowing();
    }

    public void hideMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        // Visibility is also restored here, so the button comes back even when no popup was ever
        // created.
        menuButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.menu:
                showMenu();
                break;
            case R.id.hotel_brief_intro:
                hideMenu();
                intent = new Intent(this, BriefIntroActivity.class);
                startActivity(intent);
                break;
            // Choosing hotel_mien only closes the menu and starts no activity.
            case R.id.hotel_mien:
                hideMenu();
                break;
            case R.id.hotel_service:
                intent = new Intent(this, BriefServiceActivity.class);
                startActivity(intent);
                hideMenu();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen size is read first because createMenu and showMenu size and place the popup
        // from it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setContentView(R.layout.hotel_grid_detail);

        menuButton = findViewById(R.id.menu);
        menuButton.setVisibility(View.GONE);

        // The title bar is raised above the grid and its background removed.
        findViewById(R.id.title_bar_withmenu).bringToFront();
        findViewById(R.id.title_bar_withmenu).setBackgroundResource(0);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.hotel_mien_detail);

        findViewById(R.id.back).setOnClickListener(this);
        menuButton.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);

        layoutInflater = getLayoutInflater();

        // Loading starts only after gridView exists, because the handler later sets the adapter on
        // it.
        loadFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported to the analytics agent, paired with the start and resume
        // calls in onResume.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        titleView.setVisibility(View.VISIBLE);
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
    }

}
