/*
 * 代替: Konect プッシュ通知 SDK。通知は受けず、通知から起動したとき (起動インテントに
 * EXTRA_ID があるとき) に登録されたコールバックを呼ぶ。
 */
package com.unicon_ltd.konect.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public class KonectNotificationsAPI {

	private static final String TAG = "Konect";
	public static final String EXTRA_ID = "konect_id";
	public static final String EXTRA_MESSAGE = "konect_message";
	public static final String EXTRA_EXTRA = "konect_extra";

	public static void initialize(Activity activity, IKonectNotificationsCallback callback) {
		Log.d(TAG, "initialize");
		Intent intent = activity.getIntent();
		String id = intent.getStringExtra(EXTRA_ID);
		if (id != null) {
			JSONObject extra;
			try {
				extra = new JSONObject(intent.getStringExtra(EXTRA_EXTRA));
			} catch (Exception e) {
				extra = new JSONObject();
			}
			Log.d(TAG, "通知から起動:" + id);
			callback.onLaunchFromNotification(id, intent.getStringExtra(EXTRA_MESSAGE), extra);
		}
	}

}
