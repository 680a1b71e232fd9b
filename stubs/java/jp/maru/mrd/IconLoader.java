/*
 * 代替: Asta アイコン広告 SDK のローダー。つないだセルの数と読み込みの開始・停止をログに出す。
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class IconLoader<T> {

	private static final String TAG = "Asta";
	private final String mediaCode;
	final ArrayList<IconCell> cells = new ArrayList<IconCell>();

	/**
	 * The context is ignored, and nothing is fetched.
	 */
	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
	}

	public void startLoading() {
		Log.d(TAG, "startLoading:" + mediaCode + " セル:" + cells.size());
	}

	public void stopLoading() {
		Log.d(TAG, "stopLoading:" + mediaCode);
	}

}
