/*
 * 代替: Bead 広告 SDK。広告は配信せず、呼び出しを種類 (exit / optional) とともにログに出し、
 * ダイアログで代わりに表示する。終了広告の「終了」ボタンは setOnFinishClickListener のリスナーを呼ぶ。
 */
package jp.beyond.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

public class Bead {

	private static final String TAG = "Bead";
	private final String kind;
	private View.OnClickListener finishListener = null;
	private AlertDialog dialog = null;

	private Bead(String kind) {
		this.kind = kind;
	}

	public static Bead createExitInstance(String sid) {
		return new Bead("exit");
	}

	public static Bead createOptionalInstance(String sid, int type) {
		return new Bead("optional");
	}

	public void requestAd(Activity activity) {
		Log.d(TAG, "requestAd:" + kind);
	}

	public void setOnFinishClickListener(View.OnClickListener listener) {
		finishListener = listener;
	}

	public void showAd(Activity activity) {
		Log.d(TAG, "showAd:" + kind);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Bead 広告").setMessage(kind)
				.setNegativeButton("閉じる", null);
		if (finishListener != null) {
			builder.setPositiveButton("終了", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					finishListener.onClick(((AlertDialog) d).getButton(which));
				}
			});
		}
		dialog = builder.show();
	}

	public void endAd() {
		Log.d(TAG, "endAd:" + kind);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
