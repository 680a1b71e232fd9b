/*
 * 代替: Tapjoy SDK の通知インターフェース。
 */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
