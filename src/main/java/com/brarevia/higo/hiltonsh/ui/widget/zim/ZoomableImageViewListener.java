/*
 * Callback that ZoomableImageView fires when a pinch ends below its exit share of the fitted
 * scale.
 */
package com.brarevia.higo.hiltonsh.ui.widget.zim;

public interface ZoomableImageViewListener {
	void onZoomExit();
}
