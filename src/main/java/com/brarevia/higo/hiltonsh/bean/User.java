/*
 * Holds a user's id, nickname, phone number and password, plus a Profile and an Avatar, and
 * travels through Java serialization. Two users count as equal only when both ids are non-empty
 * and match, and hashCode hashes the same id, so users keyed by id stay consistent in hash-based
 * collections. getPROFILE creates the Profile on its first call, so callers can write profile
 * fields without checking for null.
 */
package com.brarevia.higo.hiltonsh.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户数据实体类
 */
public class User implements Serializable {

    private static final long serialVersionUID = 3120012471322825495L;

    /**
     * Values for Profile.SEX; a new Profile starts at SECRET.
     */
    public static final int MALE = 0;
    public static final int FEMALE = 1;
    public static final int SECRET = -1;

    private String USER_ID;
    private String USER_NICK;
    private String PHONE_NUM;
    private String PASSWORD;

    private Profile PROFILE;
    private Avatar avatar;

    public User(String nick, String phoneNum, String password) {
        // The id is left empty, so this user equals no other user until setUSER_ID gives it a
        // non-empty id.
        this("", nick, phoneNum, password);
    }

    public User(String id, String nick, String phoneNum, String password) {
        USER_ID = id;
        USER_NICK = nick;
        PHONE_NUM = phoneNum;
        PASSWORD = password;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null) {
            User anotherUser = (User) o;
            // If either id is null or empty the result is false, even when both ids are empty.
            if (!TextUtils.isEmpty(USER_ID) && !TextUtils.isEmpty(anotherUser.getUSER_ID())) {
                equal = USER_ID.equals(anotherUser.getUSER_ID());
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Equal users share a non-empty id, so they hash alike.
        return USER_ID == null ? 0 : USER_ID.hashCode();
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public Profile getPROFILE() {
        // Built on demand, so this getter never returns null; after setPROFILE(null), the next
        // call builds a fresh Profile with default values.
        if (PROFILE == null) {
            PROFILE = new Profile();
        }
        return PROFILE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getUSER_NICK() {
        return USER_NICK;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setPASSWORD(String pASSWORD) {
        PASSWORD = pASSWORD;
    }

    public void setPHONE_NUM(String pHONE_NUM) {
        PHONE_NUM = pHONE_NUM;
    }

    public void setPROFILE(Profile pROFILE) {
        PROFILE = pROFILE;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

    public void setUSER_NICK(String uSER_NICK) {
        USER_NICK = uSER_NICK;
    }

    /**
     * 用户配置的信息
     */
    public class Profile implements Serializable {

        /**
         * Profile is an inner, non-static class: each instance keeps a reference to the User that
         * made it, so serializing a Profile also writes that User.
         */
        private static final long serialVersionUID = -5636305304911315325L;
        public String ADDRESS;
        public String BIRTHDAY;
        public String NICK_NAME;
        public int ACTIVE_DEGREE;
        public float POINTS;
        public int SEX;

        /**
         * SEX starts at User.SECRET and ACTIVE_DEGREE at -1; the string fields stay null and
         * POINTS stays 0.
         */
        public Profile() {
            super();
            this.SEX = User.SECRET;
            ACTIVE_DEGREE = -1;
        }

    }

}
