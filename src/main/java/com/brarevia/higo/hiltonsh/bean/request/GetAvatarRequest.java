/*
 * Asks /loadAppUserAvatars.action for the avatars of the user in USER_ID and reads the reply as
 * GetAvatarResponse. Unlike the /member and /coupon paths, this path sits at the root.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetAvatarResponse;

/**
 * 获取头像
 */
public class GetAvatarRequest extends Request {
    private static final long serialVersionUID = 5906540872755848234L;

    private String USER_ID;

    @Override
    public String getMethodName() {
        return "/loadAppUserAvatars.action";
    }

    @Override
    public Class<?> getRespondClass() {
        return GetAvatarResponse.class;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

}
