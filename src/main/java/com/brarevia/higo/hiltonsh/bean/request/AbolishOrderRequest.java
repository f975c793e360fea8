/*
 * An UpdateOrderRequest whose status is set to Order.STATUS_ABOLISHED when it is built; all other
 * fields come from the parent.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.Order;

/**
 * 放弃订单的请求
 */
public class AbolishOrderRequest extends UpdateOrderRequest {
    private static final long serialVersionUID = 7024926363634116634L;

    public AbolishOrderRequest() {
        setSTATUS(Order.STATUS_ABOLISHED);
    }
}
