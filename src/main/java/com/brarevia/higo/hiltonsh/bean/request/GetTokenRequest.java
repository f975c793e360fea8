/*
 * Has no fields of its own; it points at /getToken.action and expects only the plain Response
 * class back.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.Response;

/**
 * 获取凭证
 */
public class GetTokenRequest extends Request {

    private static final long serialVersionUID = -8868096227569822134L;

    @Override
    public String getMethodName() {
        return "/getToken.action";
    }

    @Override
    public Class<?> getRespondClass() {
        return Response.class;
    }

}
