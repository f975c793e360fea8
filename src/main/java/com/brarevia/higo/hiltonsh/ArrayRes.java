/*
 * Holds two fixed integer ids, country and sex, referenced by field name.
 */
package com.brarevia.higo.hiltonsh;

/**
 * Both values share the 0x7f06 prefix. They are declared out of id order, with sex taking 0x0000.
 */
public final class ArrayRes {

    public static final int country = 0x7f060001;

	public static final int sex = 0x7f060000;
}
