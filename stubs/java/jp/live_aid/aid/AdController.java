/*
 * 代替: Aid 広告 SDK。広告は配信せず、呼び出しをメディアコードと種類とともにログに出し、
 * ダイアログで代わりに表示する。
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class AdController {

	private static final String TAG = "Aid";

	public enum DialogType {
		ON_DEMAND, ON_EXIT
	}

	private final String mediaCode;
	private final Activity activity;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	public void startPreloading() {
		Log.d(TAG, "startPreloading:" + mediaCode);
	}

	public void stopPreloading() {
		Log.d(TAG, "stopPreloading:" + mediaCode);
	}

	public void showDialog(DialogType type) {
		Log.d(TAG, "showDialog:" + type);
		new AlertDialog.Builder(activity).setTitle("Aid 広告").setMessage(type.toString())
				.setPositiveButton("閉じる", null).show();
	}

}
