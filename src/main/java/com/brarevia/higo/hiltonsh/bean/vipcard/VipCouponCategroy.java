/*
 * Serializable holder for one coupon category: an ID, a display name and a thumbnail string, each
 * read and written through plain getters and setters.
 */
package com.brarevia.higo.hiltonsh.bean.vipcard;

import java.io.Serializable;

public class VipCouponCategroy implements Serializable{

    private static final long serialVersionUID = 6312084531547247731L;
    private String CATEGORY_ID;
    private String CATEGORY_NAME;
    /**
     * The thumbnail is kept as a raw string; nothing here checks or loads it.
     */
    private String THUMBNAIL;
    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }
    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }
    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }
    public void setCATEGORY_ID(String cATEGORY_ID) {
        CATEGORY_ID = cATEGORY_ID;
    }
    public void setCATEGORY_NAME(String cATEGORY_NAME) {
        CATEGORY_NAME = cATEGORY_NAME;
    }
    public void setTHUMBNAIL(String tHUMBNAIL) {
        THUMBNAIL = tHUMBNAIL;
    }
    
}
