// Stand-in for the Umeng social SDK, written for this project from its callers (component/share):
// it keeps the path of a picture file it was made from.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	private String path;

	public UMImage(Context context, String path) {
		this.path = path;
	}

	/**
	 * The picture is dropped and getPath gives null, unlike Umeng's UMImage, which keeps it.
	 */
	public UMImage(Context context, int resId) {
	}

	public UMImage(Context context, Bitmap bitmap) {
	}

	public String getPath() {
		return path;
	}
}
