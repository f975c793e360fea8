/*
 * Listener that closes ShowWebImageActivity, with its fade transition, when the zoomable image
 * view reports a zoom exit.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import com.brarevia.higo.hiltonsh.ui.widget.zim.ZoomableImageViewListener;

class ZoomExitListener implements ZoomableImageViewListener {
    final ShowWebImageActivity act;

    ZoomExitListener(ShowWebImageActivity act) {
        this.act = act;
    }

    @Override
    public void onZoomExit() {
        act.onBackPressed();
    }
}
