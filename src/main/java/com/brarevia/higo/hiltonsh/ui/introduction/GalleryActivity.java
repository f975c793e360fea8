/*
 * Shows one album's photos full screen in a Gallery, starting at the position and list passed in
 * the intent extras. It has a page indicator, plus share and back buttons. loadIntentData builds
 * the adapter and selects the starting photo. Each selection updates currentPosition and the
 * indicator text. Sharing loads the full image of the current photo and hands it to
 * GalleryImageLoadingListener, which passes it on once loaded.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.MienDetailBean;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, ResultCallback {
    DisplayImageOptions imageOptions;

    private Gallery gallery;
    private TextView indicator; // 页码显示
    private ArrayList<MienDetailBean> items; // 数据
    private GalleryAdapter adapter; // 适配器

    private ImageButton shareButton; // 分享
    private ImageButton downloadButton; // 下载
    private ImageButton favoriteButton; // 收藏
    private View menuView;
    private LinearLayout backButton; // 返回按钮
    private RelativeLayout titleBar; // 标题栏

    private int position;// 当前图片在网格中的位置
    /**
     * Set by onItemSelected; the share branch reads it to pick the bean.
     */
    private int currentPosition = 0;// 当前图片位置

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent, so the gallery then opens on the first
                // photo.
                position = bundle.getInt("position");
                Serializable serializable = bundle.getSerializable("ls");
                if (serializable != null) {
                    // Unchecked cast: the "ls" extra is the ArrayList of MienDetailBean put there
                    // by BriefStyleDetailItemClickListener.
                    items = (ArrayList<MienDetailBean>) serializable;
                    // 初始化Adapter
                    adapter = new GalleryAdapter(this, this, items);
                    gallery.setAdapter(adapter);

                    gallery.setOnItemSelectedListener(this);
                    // Selects the photo tapped in the grid; onItemSelected then sets
                    // currentPosition and the indicator.
                    gallery.setSelection(position);
                }
            }
        }
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onResult(int resultCode, Response response) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                // Uses the selected index, so the photo shared is the one on screen. loadImage
                // fetches the full IMG_URL, not the thumbnail.
                MienDetailBean bean = items.get(currentPosition);
                ImageLoader.getInstance().loadImage("http://www.media-server.example/" + bean.getIMG_URL(), new GalleryImageLoadingListener(this, bean));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        setContentView(R.layout.intro_gallery);
        // 初始化View
        gallery = (Gallery) findViewById(R.id.gallery);
        indicator = (TextView) findViewById(R.id.indicator);

        shareButton = (ImageButton) findViewById(R.id.share);
        downloadButton = (ImageButton) findViewById(R.id.download);
        favoriteButton = (ImageButton) findViewById(R.id.favorite);

        menuView = findViewById(R.id.menu);
        backButton = (LinearLayout) findViewById(R.id.back);

        titleBar = (RelativeLayout) findViewById(R.id.title_bar_withmenu);

        // 按钮置前，标题栏透明
        shareButton.bringToFront();
        downloadButton.bringToFront();
        favoriteButton.bringToFront();
        // The menu button is hidden on this screen, and the title bar is made transparent over the
        // photos.
        menuView.setVisibility(View.GONE);
        titleBar.setBackgroundResource(android.R.color.transparent);

        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Runs after the gallery and indicator are found, because it sets the adapter on the
        // gallery and selection updates the indicator.
        loadIntentData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        currentPosition = index;
        // index is zero-based, and the int addition happens before the string concatenation. So
        // index 2 in a list of 10 shows "3/10".
        indicator.setText(index + 1 + "/" + items.size());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
