// Stand-in for the Umeng social SDK, written for this project from its callers (component/share):
// it keeps the image source it was made from.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	private String path;
	private int resId;
	private Bitmap bitmap;

	public UMImage(Context context, String path) {
		this.path = path;
	}

	public UMImage(Context context, int resId) {
		this.resId = resId;
	}

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getPath() {
		return path;
	}

	public int getResId() {
		return resId;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
