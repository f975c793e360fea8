/*
 * Small string helpers. identity returns its argument unchanged, and bytesToString joins each
 * byte's signed decimal value.
 */
package com.brarevia.higo.hiltonsh.util;

import java.security.NoSuchAlgorithmException;

public class StringUtils {
	// 原样返回传入的字符串
	public static String identity(String s) throws NoSuchAlgorithmException {
		return s;
	}
	/**
	 * No separator is added, e.g. {1, -2, 30} becomes "1-230".
	 */
	private static String bytesToString(byte[] bytes) {
		StringBuffer buffer = new StringBuffer() ;
		for (int i = 0; i < bytes.length; i++) {
		buffer.append(bytes[i]);
		}
		return buffer.toString() ;
	}
}
