/*
 * Response wrapper holding a single SplashImg in ROW, which stays null until the setter is called.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.SplashImg;

public class SplashImgResponse extends Response {
    private static final long serialVersionUID = -387786628835471345L;
    private SplashImg ROW;

    public SplashImg getROW() {
        return ROW;
    }

    public void setROW(SplashImg rOW) {
        ROW = rOW;
    }

}
