package com.welrinex.funaddictingbestgames.yummyburgerkids;

/**
 * Holds tuning constants only; it has no state.
 */
public class YummyConfig {

	public static final int NEEDMEMORYRELEASEMIN = 80;// 메모리가 얼마나 떨어져야 메모리 리팩토링 시작할지
												// 결정
}
