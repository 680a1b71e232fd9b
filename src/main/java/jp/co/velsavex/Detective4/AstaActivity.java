/*
 * Owns the ending icon-ad loader. It is created in onCreate with _MEDIA_CODE_ENDING, started on
 * every onResume and stopped on every onPause, so loading runs only while the screen is in the
 * foreground.
 */
package jp.co.velsavex.Detective4;

import android.os.Bundle;

import jp.maru.mrd.IconLoader;

/**
 * エンディング用 Asta アイコン広告のローダーを持ち、表示中だけ読み込む。
 */
public class AstaActivity extends TapJoyActivity {

	/**
	 * Stays null until onCreate. The lifecycle always calls onCreate before onResume and onPause,
	 * so both can dereference it.
	 */
	protected IconLoader<Integer> iconAdEnding = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iconAdEnding = new IconLoader<Integer>(_MEDIA_CODE_ENDING, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		iconAdEnding.startLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		iconAdEnding.stopLoading();
	}

}
