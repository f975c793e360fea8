package com.brarevia.higo.hiltonsh.util;

/**
 * util.ResultCallback under the name the user center's loaders use.
 */
public interface LoadListener extends ResultCallback {
}
