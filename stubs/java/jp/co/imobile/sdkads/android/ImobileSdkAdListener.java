/*
 * 代替: i-mobile 広告 SDK のリスナー。使う側が必要なメソッドだけを上書きする。
 */
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {

	public void onAdReadyCompleted() {
	}

	public void onAdShowCompleted() {
	}

	public void onAdCliclkCompleted() {
	}

	public void onAdCloseCompleted() {
	}

	public void onFailed(FailNotificationReason reason) {
	}

}
