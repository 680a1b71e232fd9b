/*
 * 代替: Tapjoy SDK の通知インターフェース。
 */
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
