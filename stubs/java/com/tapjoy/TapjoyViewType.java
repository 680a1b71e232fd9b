/*
 * 代替: Tapjoy SDK の画面の種類。
 */
package com.tapjoy;

public class TapjoyViewType {
	public static final int FULLSCREEN_AD = 1;
}
