/*
 * Full-screen viewer for one web image whose URL arrives in the "image" intent extra. onCreate
 * starts loading it through the image loader, and a listener puts the bitmap into the zoomable
 * view when loading completes. The download button shows a cancelable progress dialog and copies
 * the cached image on a background thread, which then dismisses the dialog on the UI thread. Back,
 * the title back button and the zoomable view's exit callback all finish the activity with a fade.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.os.Bundle;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.widget.zim.ZoomableImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowWebImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the intent in onCreate; the download runnable reads it to find the cached file.
     */
    String imageUrl = null;
    ZoomableImageView imageView = null;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_back_btn:
            this.onBackPressed();
            break;
        case R.id.download:
            startDownload();
            break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_webimage);
        imageUrl = getIntent().getStringExtra("image");
        findViewById(R.id.download).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        imageView = (ZoomableImageView) findViewById(R.id.img);
        imageView.setZoomableImageViewListener(new ZoomExitListener(this));
        loadImage();
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    private void loadImage() {
        ImageLoader.getInstance().loadImage(imageUrl, new WebImageLoadingListener(this));
    }

    private void startDownload() {
        showCancelableProgress(R.string.downloading);
        new Thread(new ImageDownloadRunnable(this)).start();
    }

    final String createFileName() {
        // Timestamp to the second, so a save at 14:05:09 ends in 140509.jpg; two saves within the
        // same second get the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return "ExampleApp_IMG_" + format.format(new Date()) + ".jpg";
    }

    final void dismissProgressOnUi() {
        // Called from the download thread; the dismissal is posted to the UI thread because
        // dialogs must be touched there.
        runOnUiThread(new DismissProgressRunnable(this));
    }
}
