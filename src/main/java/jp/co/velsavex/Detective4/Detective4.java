/*
 * The game screen adds nothing of its own besides loading the native library "game" when the class
 * is first initialized. All screen behaviour comes from IMobileActivity and the classes above it.
 */
package jp.co.velsavex.Detective4;

/**
 * ゲーム画面のアクティビティ。継承の一番下にあり、ゲームのネイティブライブラリを読み込む。
 */
public class Detective4 extends IMobileActivity {

	static {
		System.loadLibrary("game");
	}

}
