/*
 * 代替: nend 広告 SDK のインタースティシャル広告。広告は配信せず、呼び出しをスポットIDとともに
 * ログに出し、ダイアログで代わりに表示する。終了広告は閉じるとアクティビティを終える。
 */
package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class NendAdInterstitial {

	private static final String TAG = "nend";
	private static int spotId = 0;

	/**
	 * Context and apiKey are ignored; nothing is downloaded, only the spot ID is kept.
	 */
	public static void loadAd(Context context, String apiKey, int spotId) {
		Log.d(TAG, "loadAd インタースティシャル:" + spotId);
		NendAdInterstitial.spotId = spotId;
	}

	public static void showAd(Activity activity) {
		show(activity, false);
	}

	public static void showFinishAd(final Activity activity) {
		show(activity, true);
	}

	private static void show(final Activity activity, final boolean finish) {
		Log.d(TAG, (finish ? "showFinishAd:" : "showAd:") + spotId);
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("nend 広告").setMessage("spot " + spotId)
				.setPositiveButton("閉じる", null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (finish) {
					activity.finish();
				}
			}
		});
		dialog.show();
	}

}
