package com.brarevia.higo.hiltonsh;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
