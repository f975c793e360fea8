/*
 * Runs an APK update. startDownload shows a progress notification, then starts an ApkDownloadTask
 * and a ProgressPoller, and the shared UpdateHandler redraws the notification or launches the
 * installer. Download state lives in the static progress and finished fields, which all three
 * helpers read and write without locking. cancel stops the download loop and removes the
 * notification.
 */
package com.brarevia.higo.hiltonsh.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.brarevia.higo.hiltonsh.R;

import java.io.File;

public class ApkUpdater {

    // 通知栏相关data
    public NotificationManager notificationManager = null;
    public int notificationId = 0;
    RemoteViews remoteViews = null;
    Notification notification = new Notification();

    /**
     * Percent downloaded, from 0 to 100. It is static and startDownload never resets it, so a
     * second update in the same process starts from the old values.
     */
    public static int progress = 0;
    public static boolean finished = false;
    private Intent launchIntent = null;
    private PendingIntent pendingIntent = null;
    /**
     * Handler() binds to the constructing thread's Looper, so messages are handled on that thread.
     */
    Handler handler = new UpdateHandler(this);
    public static Context appContext;

    private static final String installerName = "Installer";

    File apkFile; // 下载后的文件

    boolean cancelled;

    final String extractHost(String _url) {
        int i = _url.indexOf('/', 7);
        if(i == -1) {
            return _url.substring(7);
        }
        return _url.substring(7, _url.indexOf('/', 7));
    }

    /**
     * Needs startDownload to have run first, because it uses the notificationManager and
     * remoteViews set there.
     */
    final void hideNotification() {
        notificationManager.cancel(notificationId);
        remoteViews.setViewVisibility(R.id.pb, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.tv, View.INVISIBLE);
    }

    public void cancel() {
        // Setting finished as well as cancelled stops the poller and makes finishDownload skip its
        // failure toast.
        cancelled = finished = true;
        hideNotification();
    }

    public void startDownload(Context context, String serverPath){
        /** 1、远程下载apk，通过status bar 反馈下载状态
         */
        appContext = context;

        launchIntent = new Intent("UpdateInstall");
        notificationManager = (NotificationManager) appContext.getSystemService(appContext.NOTIFICATION_SERVICE);

        //设置remoteview，作为status bar 反馈的载体
        remoteViews = new RemoteViews(appContext.getPackageName(),R.layout.download_notify);
        pendingIntent = PendingIntent.getService(appContext, 0, launchIntent, 0);
        notification.icon = android.R.drawable.stat_sys_download;
        remoteViews.setImageViewResource(R.id.image,android.R.drawable.stat_sys_download);
        notification.contentView = remoteViews;
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notificationId, notification);  //将通知图标压入栏

        ApkDownloadTask apkDownloadTask = new ApkDownloadTask(this, serverPath);
        apkDownloadTask.execute(new String[0]);
        // 监控进度
        new ProgressPoller(this).start();
    }

}
