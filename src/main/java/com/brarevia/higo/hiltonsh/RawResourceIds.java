/*
 * Holds one int compile-time constant, copied into every class reading it.
 */
package com.brarevia.higo.hiltonsh;

public final class RawResourceIds {
    public static final int beep = 2131034112;
}
