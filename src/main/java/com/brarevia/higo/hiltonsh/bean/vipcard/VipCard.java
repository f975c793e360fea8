/*
 * Serializable data holder for one member card: its number, merchant, status, update time, a float
 * balance, several integer point and activity counters, and an embedded VipCardInfo with the card
 * type's display details. Most fields are private with plain getters and setters; ACTIVE_DEGREE,
 * HIGO_POINTS and POINTS are also public, so they can be written directly without going through
 * the setters.
 */
package com.brarevia.higo.hiltonsh.bean.vipcard;

import java.io.Serializable;

public class VipCard implements Serializable {

    private static final long serialVersionUID = 6252820147477228794L;

    public int ACTIVE_DEGREE;
    /**
     * Balance is a float, unlike VipActivity's integer BALANCE, so fractional amounts are kept but
     * are subject to float rounding.
     */
    private float BALANCE;
    private VipCardInfo CARD_INFO;
    private String CARD_NUMBER;
    public int HIGO_POINTS;
    private String MERCHANT_ID;
    /**
     * This POINTS belongs to the card itself; VipCardInfo carries its own separate POINTS field.
     */
    public int POINTS;
    private int STATUS;
    private String UPDATE_TIME;

    public int getACTIVE_DEGREE() {
        return ACTIVE_DEGREE;
    }

    public float getBALANCE() {
        return BALANCE;
    }

    public VipCardInfo getCARD_INFO() {
        return CARD_INFO;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public int getHIGO_POINTS() {
        return HIGO_POINTS;
    }

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setACTIVE_DEGREE(int aCTIVE_DEGREE) {
        ACTIVE_DEGREE = aCTIVE_DEGREE;
    }

    public void setBALANCE(float bALANCE) {
        BALANCE = bALANCE;
    }

    public void setCARD_INFO(VipCardInfo cARD_INFO) {
        CARD_INFO = cARD_INFO;
    }

    public void setCARD_NUMBER(String cARD_NUMBER) {
        CARD_NUMBER = cARD_NUMBER;
    }

    public void setHIGO_POINTS(int hIGO_POINTS) {
        HIGO_POINTS = hIGO_POINTS;
    }

    public void setMERCHANT_ID(String mERCHANT_ID) {
        MERCHANT_ID = mERCHANT_ID;
    }

    public void setPOINTS(int pOINTS) {
        POINTS = pOINTS;
    }

    public void setSTATUS(int sTATUS) {
        STATUS = sTATUS;
    }

    public void setUPDATE_TIME(String uPDATE_TIME) {
        UPDATE_TIME = uPDATE_TIME;
    }

    /**
     * Inner, non-static class: each VipCardInfo holds a reference to its enclosing VipCard, which
     * is serialized along with it.
     */
    public class VipCardInfo implements Serializable {

        private static final long serialVersionUID = -3178151211308002080L;

        public String CARD_NAME;
        public String DESC;
        public float DISCOUNT;
        public int POINTS;
        public int STATUS;
        public String THUMBNAIL;
        public int TYPE;
        public String TYPE_NAME;
    }

}
