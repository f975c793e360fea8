/*
 * Reports a request outcome; SubbranchManager passes a string resource id describing the result,
 * or 0 on success.
 */
package com.brarevia.higo.hiltonsh.util;

/**
 * 请求结果观察者回调处理
 */
public interface ResultCallback {
    void onResult(boolean success ,int messageId);
}
