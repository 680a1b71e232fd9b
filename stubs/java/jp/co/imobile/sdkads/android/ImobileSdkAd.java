/*
 * 代替: i-mobile 広告 SDK。広告は配信せず、呼び出しをスポットIDとともにログに出す。
 * 全画面広告はダイアログで、アイコン広告は指定数・指定サイズの単色の四角で代わりに表示し、
 * 表示と閉じたときにリスナーを呼ぶ。
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

public class ImobileSdkAd {

	private static final String TAG = "i-mobile";
	private static final HashMap<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();
	private static final HashMap<String, Boolean> started = new HashMap<String, Boolean>();

	public static void registerSpot(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpot:" + spotId);
	}

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotInline:" + spotId);
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	public static void start(String spotId) {
		Log.d(TAG, "start:" + spotId);
		started.put(spotId, true);
		// The ready callback fires synchronously, and isShowAd turns true as soon as start is
		// called; the real SDK reports readiness only after it has fetched an ad over the network.
		listener(spotId).onAdReadyCompleted();
	}

	public static boolean isShowAd(String spotId) {
		return started.containsKey(spotId);
	}

	public static void showAd(Activity activity, String spotId) {
		show(activity, spotId, listener(spotId));
	}

	public static void showAdforce(Activity activity, String spotId) {
		show(activity, spotId, listener(spotId));
	}

	public static void showAdForce(Activity activity, String spotId, ImobileSdkAdListener listener) {
		show(activity, spotId, listener);
	}

	public static void showAd(Activity activity, String spotId, ViewGroup view, ImobileIconParams params) {
		Log.d(TAG, "showAd アイコン:" + spotId + " 数:" + params.iconNumber);
		int size = (int) (params.iconSize * activity.getResources().getDisplayMetrics().density + 0.5f);
		LinearLayout row = new LinearLayout(activity);
		for (int i = 0; i < params.iconNumber; i++) {
			View icon = new View(activity);
			icon.setBackgroundColor(0xFFE65100);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(2, 2, 2, 2);
			row.addView(icon, lp);
		}
		view.addView(row);
		listener(spotId).onAdShowCompleted();
	}

	public static void activityDestory() {
		Log.d(TAG, "activityDestory");
		listeners.clear();
		started.clear();
	}

	private static ImobileSdkAdListener listener(String spotId) {
		ImobileSdkAdListener listener = listeners.get(spotId);
		return listener != null ? listener : new ImobileSdkAdListener() {};
	}

	private static void show(Activity activity, String spotId, final ImobileSdkAdListener listener) {
		Log.d(TAG, "showAd:" + spotId);
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("i-mobile 広告").setMessage(spotId)
				.setPositiveButton("閉じる", null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				Log.d(TAG, "広告クローズ");
				listener.onAdCloseCompleted();
			}
		});
		dialog.show();
		listener.onAdShowCompleted();
	}

}
