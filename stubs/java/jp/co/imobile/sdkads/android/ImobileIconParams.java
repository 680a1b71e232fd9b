/*
 * 代替: i-mobile 広告 SDK のアイコン広告の設定 (数と dp 単位の大きさ)。
 */
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {

	int iconNumber = 4;
	int iconSize = 57;

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setIconTitleEnable(boolean enable) {
	}

}
