/*
 * Asks /getAllSubbranchDishOrderList.action for orders, narrowed by a user id, an order id and a
 * status, and reads the reply as GetOrderResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetOrderResponse;

/**
 * 获取订单
 */
public class GetOrderRequest extends Request {
    private static final long serialVersionUID = -1854257034650016726L;

    /**
     * STATUS starts at -1 and is sent as it is unless setSTATUS replaces it; the two id fields
     * start null.
     */
    private int STATUS = -1;
    private String USER_ID;
    private String ORDER_ID;

    @Override
    public String getMethodName() {
        return "/getAllSubbranchDishOrderList.action";
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    @Override
    public Class<?> getRespondClass() {
        return GetOrderResponse.class;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setORDER_ID(String oRDER_ID) {
        ORDER_ID = oRDER_ID;
    }

    public void setSTATUS(int sTATUS) {
        STATUS = sTATUS;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

}
