/*
 * 代替: Tapjoy SDK。サーバーにはつながず、接続は常に成功する。全画面動画は再生したものとして
 * 通知を順に呼び、見終わるとポイントを与える。ポイント残高はこのプロセスの中で持つ。
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {

	private static final String TAG = "Tapjoy";
	private static final String CURRENCY = "Points";
	private static final int VIDEO_POINTS = 10; // 動画 1 本で得るポイント
	private static TapjoyConnect instance = null;

	private int points = 0;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private TapjoyVideoNotifier videoNotifier;
	private TapjoyViewNotifier viewNotifier;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		Log.d(TAG, "requestTapjoyConnect:" + appId);
		if (instance == null) {
			instance = new TapjoyConnect();
		}
		// Every listener call here runs synchronously, so connectSuccess fires before
		// requestTapjoyConnect returns and connectFail is never called; the real SDK reports only
		// after its server request completes.
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setVideoNotifier(TapjoyVideoNotifier notifier) {
		videoNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		Log.d(TAG, "getFullScreenAd");
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
		Log.d(TAG, "showFullScreenAd 動画再生");
		viewNotifier.viewWillOpen(TapjoyViewType.FULLSCREEN_AD);
		viewNotifier.viewDidOpen(TapjoyViewType.FULLSCREEN_AD);
		videoNotifier.videoStart();
		videoNotifier.videoComplete();
		points += VIDEO_POINTS;
		earnedPointsNotifier.earnedTapPoints(VIDEO_POINTS);
		viewNotifier.viewWillClose(TapjoyViewType.FULLSCREEN_AD);
		viewNotifier.viewDidClose(TapjoyViewType.FULLSCREEN_AD);
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		Log.d(TAG, "getTapPoints:" + points);
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		Log.d(TAG, "spendTapPoints:" + amount);
		if (amount > points) {
			notifier.getSpendPointsResponseFailed("ポイント不足:" + points);
		} else {
			points -= amount;
			notifier.getSpendPointsResponse(CURRENCY, points);
		}
	}

}
