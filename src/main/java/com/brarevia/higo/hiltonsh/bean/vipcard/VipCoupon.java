/*
 * Serializable coupon record that also implements IDetail so it can be shared: the share methods
 * map its ID, its CouponInfo title and its detail URL onto the share fields. Coupon data lives in
 * private fields with plain accessors, and the nested details live in the inner CouponInfo class.
 */
package com.brarevia.higo.hiltonsh.bean.vipcard;

import com.brarevia.higo.hiltonsh.bean.IDetail;

import java.io.Serializable;

public class VipCoupon implements IDetail, Serializable{

    private static final long serialVersionUID = 2915864900015813073L;
    private String COUPON_ID;
    private CouponInfo COUPON_INFO;
    private String LOCALE;
    private boolean PENDING_USE;
    private String VALID_FROM;
    private String VALID_TO;
    public String getCOUPON_ID() {
        return COUPON_ID;
    }
    public CouponInfo getCOUPON_INFO() {
        // When COUPON_INFO is null this returns a fresh empty CouponInfo without storing it, so
        // callers never get null, but writing to that object does not change this coupon.
        return COUPON_INFO==null?new CouponInfo():COUPON_INFO;
    }
    public String getLOCALE() {
        return LOCALE;
    }
    public String getVALID_FROM() {
        return VALID_FROM;
    }
    public String getVALID_TO() {
        return VALID_TO;
    }
    public void setCOUPON_ID(String cOUPON_ID) {
        COUPON_ID = cOUPON_ID;
    }
    public void setCOUPON_INFO(CouponInfo cOUPON_INFO) {
        COUPON_INFO = cOUPON_INFO;
    }
    public void setLOCALE(String lOCALE) {
        LOCALE = lOCALE;
    }
    public void setVALID_FROM(String vALID_FROM) {
        VALID_FROM = vALID_FROM;
    }
    public void setVALID_TO(String vALID_TO) {
        VALID_TO = vALID_TO;
    }
    public boolean isPENDING_USE() {
        return PENDING_USE;
    }
    public void setPENDING_USE(boolean pENDING_USE) {
        PENDING_USE = pENDING_USE;
    }
    
    @Override
    public int getIDetailType() {
        return IDetail.TYPE_VIP_COUPON;
    }
    @Override
    public String getShareID() {
        return COUPON_ID;
    }
    @Override
    public String getShareTitle() {
        // The share methods read the field directly rather than the getter, so they return null
        // when COUPON_INFO is unset.
        return COUPON_INFO==null?null:COUPON_INFO.TITLE;
    }
    @Override
    public String getShareDetail() {
        // Uses the same TITLE as getShareTitle; CouponInfo has no separate description field.
        return COUPON_INFO==null?null:COUPON_INFO.TITLE;
    }
    @Override
    public String getShareImgUrl() {
        // No image is offered for sharing; this always returns null.
        return null;
    }
    @Override
    public String getShareUrl() {
        return COUPON_INFO==null?null:COUPON_INFO.DETAIL_URL;
    }

    public class CouponInfo implements Serializable {

        private static final long serialVersionUID = 3853652726888440970L;

        public String COUPON_ID;
        public String DETAIL_URL;
        public String MERCHANT_ID;
        public float PRICE;
        public String TITLE;
    }
    
}
