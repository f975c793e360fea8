/*
 * Asks /getDishList.action for dishes, filtered by a category id, a name pattern, tags and a
 * status, and reads the reply as GetDishResponse. STATUS takes one of the three constants declared
 * here, and the static getters return those same constants.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetDishResponse;

/**
 * 获取菜品列表
 */
public class GetDishRequest extends Request {
    private static final long serialVersionUID = 705940732968313974L;
    /**
     * Status values; the default is ALL (-1), so a new request sends -1 unless setSTATUS changes
     * it.
     */
    public static final int SOLD_OUT = 0;
    public static final int ON = 1;
    public static final int ALL = -1;

    /**
     * The string filters stay null unless their setters are called.
     */
    private String CATEGORY_ID;
    private String NAME_PATTERN;
    private int STATUS = ALL;
    private String TAGS;

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    @Override
    public String getMethodName() {
        return "/getDishList.action";
    }

    public String getNAME_PATTERN() {
        return NAME_PATTERN;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetDishResponse.class;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public String getTAGS() {
        return TAGS;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public void setNAME_PATTERN(String NAME_PATTERN) {
        this.NAME_PATTERN = NAME_PATTERN;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public static int getSoldOut() {
        return SOLD_OUT;
    }

    public static int getOn() {
        return ON;
    }

    public static int getAll() {
        return ALL;
    }
}
