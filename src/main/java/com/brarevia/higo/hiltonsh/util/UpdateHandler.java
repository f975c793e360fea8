/*
 * Handles each poll or completion message. It either redraws the progress notification or, once
 * progress reaches 100, removes the notification and opens the downloaded APK with the package
 * installer. The static progress and finished fields choose the branch.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.brarevia.higo.hiltonsh.R;

class UpdateHandler extends Handler {
	
	final ApkUpdater owner;

	UpdateHandler(final ApkUpdater owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
        // finished with progress under 100 means the download failed or was cancelled, so nothing
        // is drawn.
        if (ApkUpdater.finished && ApkUpdater.progress < 100) {
        // 下载失败或已取消: 进度通知已收起, 轮询时排队的消息不再显示它
        } else if (ApkUpdater.progress < 100) {
        // 更新进度
            owner.remoteViews.setProgressBar(R.id.pb, 100, ApkUpdater.progress, false);
            owner.remoteViews.setTextViewText(R.id.tv,"下载" + ApkUpdater.progress + "%");
            // Re-posting the same notification id replaces the shown notification with the updated
            // remote views.
            owner.notificationManager.notify(owner.notificationId, owner.notification);
        } else { 
        // 下载完毕后隐藏通知并启动安装
            ApkUpdater.finished = true;
            owner.hideNotification();
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            // Passes a file URI for owner.apkFile with the APK MIME type so the package installer
            // handles the intent.
            intent.setDataAndType(Uri.fromFile(owner.apkFile), "application/vnd.android.package-archive");
            ApkUpdater.appContext.startActivity(intent);
        }
        
        super.handleMessage(msg);
	}
}
