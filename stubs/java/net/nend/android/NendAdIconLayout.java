/*
 * 代替: nend 広告 SDK のアイコン広告。loadAd で指定数の単色の四角を並べる。
 */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class NendAdIconLayout extends LinearLayout {

	private static final String TAG = "nend";
	private final int spotId;
	private final int count;
	private int space = 0;

	/**
	 * The apiKey is ignored and no request is made; icons are plain colored views.
	 */
	public NendAdIconLayout(Context context, int spotId, String apiKey, int count) {
		super(context);
		this.spotId = spotId;
		this.count = count;
	}

	public void setTitleVisible(boolean visible) {
	}

	public void setIconSpaceEnabled(boolean enabled) {
		space = enabled ? 4 : 0;
	}

	public void loadAd() {
		Log.d(TAG, "loadAd アイコン:" + spotId + " 数:" + count);
		int size = (int) (57 * getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < count; i++) {
			View icon = new View(getContext());
			icon.setBackgroundColor(0xFF2E7D32);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(space, space, space, space);
			addView(icon, lp);
		}
	}

}
