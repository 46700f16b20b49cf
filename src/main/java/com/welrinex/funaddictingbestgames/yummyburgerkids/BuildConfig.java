package com.welrinex.funaddictingbestgames.yummyburgerkids;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
