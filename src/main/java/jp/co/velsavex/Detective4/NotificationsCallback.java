/*
 * Implements IKonectNotificationsCallback. On a launch from a notification it only writes a log
 * line and ignores the id, message and extra data.
 */
package jp.co.velsavex.Detective4;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class NotificationsCallback implements IKonectNotificationsCallback {

	@Override
	public void onLaunchFromNotification(String id, String message, JSONObject extra) {
		Log.d("notification", "通知を検知");
	}

}
