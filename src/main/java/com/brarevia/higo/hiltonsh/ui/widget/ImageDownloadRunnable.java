/*
 * Saves the image shown in ShowWebImageActivity to a gallery folder in storage by copying the file
 * the image loader's disc cache holds for its URL, then reports the outcome in a long toast. It
 * runs on the background thread started by startDownload.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.widget.Toast;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.StorageHelper;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;

class ImageDownloadRunnable implements Runnable {
    final ShowWebImageActivity activity;

    ImageDownloadRunnable(ShowWebImageActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        // Starts as the failure text and is replaced only after the copy completes, so an
        // IOException leaves the failure message.
        String result = activity.getString(R.string.download_failed);
        try {
            StorageHelper storage = new StorageHelper();

            storage.createDirectory("/ExampleApp/Gallery/");

            File sourceFile = ImageLoader.getInstance().getDiscCache().get(activity.imageUrl);
            File targetFile = storage.createFile("/ExampleApp/Gallery/", activity.createFileName());

            storage.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());

            result = activity.getString(R.string.download_success) + targetFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            activity.dismissProgressOnUi();
            ToastHelper.showTextToastWithDuration(activity, result, Toast.LENGTH_LONG);
        }
    }
}
