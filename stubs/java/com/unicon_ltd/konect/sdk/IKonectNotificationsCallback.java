/*
 * 代替: Konect プッシュ通知 SDK のコールバック。
 */
package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {

	void onLaunchFromNotification(String id, String message, JSONObject extra);

}
