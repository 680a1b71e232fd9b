/*
 * 代替: AMoAd SDK のアイコン広告。指定数の単色の四角を、conversion の "isz" (dp) の大きさで並べる。
 */
package com.amoad.amoadsdk.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public class APSDKAdView extends LinearLayout {

	private static final String TAG = "AMoAd";

	public APSDKAdView(Context context, String appId, int count, HashMap<String, String> conversion) {
		super(context);
		Log.d(TAG, "APSDKAdView:" + appId + " 数:" + count);
		int size = (int) (Integer.parseInt(conversion.get("isz")) * getResources().getDisplayMetrics().density + 0.5f);
		for (int i = 0; i < count; i++) {
			View icon = new View(context);
			icon.setBackgroundColor(0xFF6A1B9A);
			addView(icon, new LinearLayout.LayoutParams(size, size));
		}
	}

}
