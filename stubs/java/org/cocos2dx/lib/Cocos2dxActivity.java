/*
 * 代替: cocos2d-x エンジンの Cocos2dxActivity。エンジン本体はこのプロジェクトにないため、
 * mFramelayout を画面にし、ゲーム画面の位置に単色の View を 1 つ置くだけ。
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	private static Context sContext = null;

	protected FrameLayout mFramelayout;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mFramelayout = new FrameLayout(this);
		// ゲーム画面 (GLSurfaceView) の代わり
		View game = new View(this);
		game.setBackgroundColor(Color.DKGRAY);
		mFramelayout.addView(game, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Unlike the engine's activity, no native library or GL renderer is started, so nothing
		// draws but this grey view.
		setContentView(mFramelayout);
	}

}
