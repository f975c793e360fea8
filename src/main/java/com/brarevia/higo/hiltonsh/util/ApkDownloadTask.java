/*
 * Downloads an APK on an AsyncTask worker thread into one fixed file on external storage. It
 * publishes its state through ApkUpdater's static progress and finished fields, which
 * ProgressPoller reads and UpdateHandler turns into notification updates or an install.
 * doInBackground hands off to downloadApk, and onPostExecute hands off to finishDownload on the
 * main thread.
 */
package com.brarevia.higo.hiltonsh.util;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;

import com.brarevia.higo.hiltonsh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 异步任务  下载apk并更新下载进度
class ApkDownloadTask extends AsyncTask  {

	 private String url;  
	
	 /**
	  * The updater whose apkFile, cancelled flag, handler and extractHost this task uses;
	  * ProgressPoller and UpdateHandler share the same instance.
	  */
	 final ApkUpdater owner;
	 
	 public ApkDownloadTask(final ApkUpdater owner, String url) {
		 this.owner = owner;
		 this.url = url;
	 }
	
	 /**
	  * Always returns null; the outcome travels through ApkUpdater.finished and progress instead.
	  * If storage is not mounted or an exception is thrown, finished stays false, so
	  * finishDownload reports a failure.
	  */
	 protected String downloadApk(String... params) { 
             try {
                URL apkUrl=null;
                if(android.os.Environment.getExternalStorageState().
            equals(android.os.Environment.MEDIA_MOUNTED)){  //判断sd卡是否存在	
                	 File sdDir = null;   
                	 sdDir = Environment.getExternalStorageDirectory();//获取根目录
                	 owner.apkFile = new File(sdDir,"GQHotelPortal.apk");
                	 if(owner.apkFile.exists()) //删除以前的apk文件
                		 owner.apkFile.delete();
                	 String apkPath = owner.apkFile.getAbsolutePath();
                	 apkUrl = new URL(url);
                	 HttpURLConnection c = (HttpURLConnection) apkUrl.openConnection();
                	 c.setRequestProperty("X-Online-Host", "" + owner.extractHost(this.url));
                	 c.connect();
                	 InputStream is = c.getInputStream();
                	 long len = c.getContentLengthLong(); // 无长度(分块传输)时为-1
                	 String command = "chmod 777 " + apkPath;
                	 Runtime runtime = Runtime.getRuntime(); 
                	 runtime.exec(command); 
                	 if(!owner.apkFile.exists())//如果文件不存在
                		 owner.apkFile.createNewFile();//创建文件
                	  FileOutputStream fs = new FileOutputStream(apkPath);
                	  byte[] buffer = new byte[5120];
                	  long current = 0;
                	  // Setting owner.cancelled ends the loop between chunks, and the partial file
                	  // is left on disk.
                	  while (!owner.cancelled) {
                		  int read = is.read(buffer);
                		  current += read;
                		  // At end of stream, progress is set to 100 and finished to true before
                		  // the message is sent, so UpdateHandler takes its install branch.
                		  if (read <= 0) {
                			  is.close();
                			  fs.close();
                			  ApkUpdater.progress=100;
                			  ApkUpdater.finished = true;
                			  Message msg = new Message();
                			  owner.handler.sendMessage(msg);
                			  return null;
                		  }
                		  // Progress is computed only when the length is known. For example,
                		  // 2,560,000 of 5,120,000 bytes gives 50. The arithmetic is done in long,
                		  // so 100 * current does not overflow.
                		  if (len > 0)
                			  ApkUpdater.progress = (int) (100 * current / len);
                		  fs.write(buffer, 0, read) ;
                		  fs.flush(); 
                		  // Sleeping 10 ms after each chunk of up to 5120 bytes limits throughput
                		  // to about 512,000 bytes per second.
                		  Thread.sleep(10); 
                	  }
                	  // 下载被取消,释放流
                	  is.close();
                	  fs.close();
                }
             } catch (Exception e){
                e.printStackTrace();
             }
             return null;  
         }
	 
	 /**
	  * Runs on the main thread. At this point finished is true only after a complete download or a
	  * cancel.
	  */
	 protected void finishDownload(String result) { 
		 if (!ApkUpdater.finished) { // 下载失败: 停止轮询, 收起进度通知并提示
			 ApkUpdater.finished = true;
			 owner.hideNotification();
			 ToastHelper.showResToast(ApkUpdater.appContext, R.string.operate_failed);
		 }
		 super.onPostExecute(result);  
		 }
	 
	@Override
	protected Object doInBackground(Object[] params) {
		return downloadApk((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		finishDownload((String)result);
	}
}
