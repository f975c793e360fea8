/*
 * Response wrapper holding the ORDER_ID string of a submitted order; the field is null until set.
 */
package com.brarevia.higo.hiltonsh.bean.response;

public class SubmitOrderResponse extends Response {

    private String ORDER_ID;
    private static final long serialVersionUID = -4249345411454701570L;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String oRDER_ID) {
        ORDER_ID = oRDER_ID;
    }

}
