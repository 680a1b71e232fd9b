/*
 * Holds one static flag that is package-visible for direct reads and writes, with a public setter
 * that also logs each new value.
 */
package jp.co.velsavex.Detective4;

import android.util.Log;

/**
 * ゲーム側と共有するフラグ。
 */
public class GoodAdHelper {

	private static final String TAG = "GoodAdHelper";

	static boolean goodAdFlg = false;

	public static void setGoodAdFlg(boolean flg) {
		Log.d(TAG, "setGoodAdFlg:" + flg);
		goodAdFlg = flg;
	}

}
