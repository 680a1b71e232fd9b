/*
 * Counts the Robolectric-captured log lines under one tag whose message equals the given text
 * exactly. A partial match does not count, and a tag that was never logged gives 0.
 */
package jp.co.velsavex.Detective4;

import org.robolectric.shadows.ShadowLog;

/**
 * テスト用: ログに出た行の数。代替 SDK はそれぞれの呼び出しをログに出す。
 */
class Logs {

	static int count(String tag, String msg) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				n++;
			}
		}
		return n;
	}

}
