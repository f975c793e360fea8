package com.brarevia.higo.hiltonsh.component.net;

/**
 * The network reply callback under the name the util package uses, where ResultCallback means util.ResultCallback.
 */
public interface ResponseListener extends ResultCallback {
}
