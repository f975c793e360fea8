/*
 * Serializable data holder for one VIP activity entry: its ID, an embedded Info with the
 * activity's details, integer balance and consume values, a locale and validity bounds kept as
 * strings. Outer state sits in private fields reached through plain getters and setters, while
 * Info's fields are public and written directly.
 */
package com.brarevia.higo.hiltonsh.bean.vipcard;

import java.io.Serializable;

public class VipActivity implements Serializable{

    private static final long serialVersionUID = 5607567597933206349L;
    private String ACTIVITY_ID;
    private Info ACTIVITY_INFO;
    private int BALANCE;
    private int CONSUME_VALUE;
    private String LOCALE;
    /**
     * Validity bounds are raw strings; no parsing, ordering or range check happens here.
     */
    private String VALID_FROM;
    private String VALID_TO;
    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }
    public Info getACTIVITY_INFO() {
        return ACTIVITY_INFO;
    }
    public int getBALANCE() {
        return BALANCE;
    }
    public int getCONSUME_VALUE() {
        return CONSUME_VALUE;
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
    public void setACTIVITY_ID(String aCTIVITY_ID) {
        ACTIVITY_ID = aCTIVITY_ID;
    }
    public void setACTIVITY_INFO(Info aCTIVITY_INFO) {
        ACTIVITY_INFO = aCTIVITY_INFO;
    }
    public void setBALANCE(int bALANCE) {
        BALANCE = bALANCE;
    }
    public void setCONSUME_VALUE(int cONSUME_VALUE) {
        CONSUME_VALUE = cONSUME_VALUE;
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

    /**
     * Info is an inner, non-static class, so each instance is tied to an enclosing VipActivity,
     * and serializing an Info also serializes that outer object.
     */
    public class Info implements Serializable {

        private static final long serialVersionUID = 4889750594932846245L;

        public String ACTIVITY_ID;
        public String ACTIVITY_NAME;
        public float BASE_VALUE;
        public float EXTRA_VALUE;
        public int POINTS;
        public String REMARK;
        public int STATUS;
        public int TYPE;
        public String UPDATE_TIME;
    }
    
}
