/*
 * Configures the Flurry agent with FLURRY_API_KEY in onCreate. It then opens a session on every
 * onStart and ends it on every onStop, logging both, so one session spans each period the screen
 * is visible.
 */
package jp.co.velsavex.Detective4;

import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

/**
 * Flurry のセッションを onStart から onStop まで記録する。
 */
public class FlurryActivity extends VelsavexActivity {

	private static final String TAG = "FlurryActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The agent is built here because onCreate always runs before the first onStart opens a
		// session.
		new FlurryAgent.Builder().build(this, FLURRY_API_KEY);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "Flurry セッション開始");
		FlurryAgent.onStartSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "Flurry セッション終了");
		FlurryAgent.onEndSession(this);
	}

}
