/*
 * Asks /adcontrol/GetAds.action for the ads of one module, named by MODULE_ID, and reads the reply
 * as AdResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.AdResponse;

/**
 * 获取广告
 */
public class AdRequest extends Request {

    private static final long serialVersionUID = 4558298298219395359L;
    private String MODULE_ID;

    /**
     * The no-argument constructor leaves MODULE_ID null until setMODULE_ID is called.
     */
    public AdRequest() {
    }

    public AdRequest(String MODULE_ID) {
        super();
        this.MODULE_ID = MODULE_ID;
    }

    public String getMODULE_ID() {
        return MODULE_ID;
    }

    @Override
    public String getMethodName() {
        return "/adcontrol/GetAds.action";
    }

    @Override
    public Class<?> getRespondClass() {
        return AdResponse.class;
    }

    public void setMODULE_ID(String mODULE_ID) {
        MODULE_ID = mODULE_ID;
    }

}
