/*
 * Builds the game activity through the full Robolectric lifecycle for every test. It then checks
 * the views and the static methods the native game calls: the ad layers, each ad SDK's lifecycle
 * hooks, showing and hiding the in-game icons, the wall ad, sharing, opening a URL and the storage
 * check. The static methods act on the activity prepared in setUp, so every test depends on it.
 * Results come from the log lines counted by Logs.count and from Robolectric's shadows.
 */
package jp.co.velsavex.Detective4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * ゲーム画面と、ネイティブのゲームから呼ばれる static メソッド。
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<Detective4> controller;
	private Detective4 game;

	@Before
	public void setUp() {
		// setup() runs create, start and resume and makes the window visible. The controller is
		// kept so a test can later drive pause, stop, destroy or recreate.
		controller = Robolectric.buildActivity(Detective4.class).setup();
		game = controller.get();
	}

	/**
	 * Returns one layer of the game frame under the content view. Index 1 is the layer holding the
	 * in-game icons.
	 */
	private ViewGroup layer(int index) {
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) frame.getChildAt(index);
	}

	@Test
	public void gameScreenHasItsAdLayersAndLifecycle() {
		// The i-mobile icon view starts hidden. Its first child is the row the i-mobile class
		// builds with one square per icon, so 4 is the icon count in effect.
		assertEquals(View.GONE, VelsavexActivity.iconAdViewImobile.getVisibility());
		assertEquals(4, ((ViewGroup) VelsavexActivity.iconAdViewImobile.getChildAt(0)).getChildCount());
		assertEquals(1, Logs.count("i-mobile", "start:YOUR_IMOBILE_WALL_SPOT_ID"));
		assertEquals(1, Logs.count("Tapjoy", "requestTapjoyConnect:YOUR_TAPJOY_APP_ID"));
		assertEquals(1, Logs.count("FlurryActivity", "Flurry セッション開始"));
		assertEquals(1, Logs.count("Aid", "startPreloading:YOUR_AID_MEDIA_CODE"));

		// Tearing the activity down stops Aid preloading and Asta loading, ends the Flurry session
		// and ends both Bead ads. It also calls i-mobile's activityDestory twice, and each call
		// clears the registered listeners and started spots.
		controller.pause().stop().destroy();
		assertEquals(1, Logs.count("Aid", "stopPreloading:YOUR_AID_MEDIA_CODE"));
		assertEquals(1, Logs.count("Asta", "stopLoading:YOUR_AST_ENDING_MEDIA_CODE"));
		assertEquals(1, Logs.count("FlurryActivity", "Flurry セッション終了"));
		assertEquals(1, Logs.count("Bead", "endAd:exit"));
		assertEquals(1, Logs.count("Bead", "endAd:optional"));
		assertEquals(2, Logs.count("i-mobile", "activityDestory"));
	}

	@Test
	public void aidAdShowsOnTheRecreatedActivity() {
		// After recreate, the Aid dialog must be built on the new activity, so whatever static
		// reference the app keeps to the activity has to be refreshed on each create.
		controller.recreate();
		SplashAdActivity.showAidOptionalAd();
		assertSame(controller.get(), ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
	}

	@Test
	public void inGameIconsAreShownAndHidden() {
		// The icon holder starts GONE, and setIconInGameVisibility applies the given visibility to
		// it directly.
		View icons = layer(1).getChildAt(0);
		assertEquals(View.GONE, icons.getVisibility());
		InGameIconActivity.setIconInGameVisibility(View.VISIBLE);
		assertEquals(View.VISIBLE, icons.getVisibility());
		InGameIconActivity.setIconInGameVisibility(View.GONE);
		assertEquals(View.GONE, icons.getVisibility());
	}

	@Test
	public void wallAdIsShown() {
		// The i-mobile class marked the wall spot ready during setup, so showing goes straight to
		// the display branch. Its completion line appears and the preparing line does not.
		IMobileActivity.showImobileWallAd();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, Logs.count("i-mobile", "showAd:YOUR_IMOBILE_WALL_SPOT_ID"));
		assertEquals(1, Logs.count("IMobileActivity", "i-mobile Wall広告表示完了"));
		assertEquals(0, Logs.count("IMobileActivity", "i-mobile Wall広告準備中"));
	}

	@Test
	public void shareSendsScoreUnitAndAppName() {
		// A first argument of 1 gives the best-score wording and 0 gives the this-round wording.
		// The text is that prefix, the score and unit in brackets, the game name, the store link
		// and a hashtag.
		VelsavexActivity.launchTwitter(1, 120, "pt");
		Intent sent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("ベストスコア[120pt] Androidゲーム「Detective4」https://play.google.com/store/apps/details?id="
				+ "jp.co.velsavex.Detective4 #Detective4", sent.getStringExtra(Intent.EXTRA_TEXT));

		VelsavexActivity.launchTwitter(0, 5, "点");
		assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("今回の結果[5点] "));

		// The message is sent exactly as given, with no link or tag added.
		VelsavexActivity.launchTwitterMsg("メッセージ");
		assertEquals("メッセージ", shadowOf(game).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void urlIsOpened() {
		VelsavexActivity.launchUrl("https://example.com/a");
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/a", opened.getDataString());
	}

	@Test
	public void storageCheckWarnsWithTheShortfall() {
		// Uses the app's own files directory, so the StatFs figures registered for it are what the
		// size checks read.
		String path = game.getFilesDir().getPath();
		// 4096 バイト x 2560 ブロック = 10MB、空き 1408 ブロック = 5.5MB
		ShadowStatFs.registerStats(path, 2560, 1408, 1408);
		assertEquals(10 * 1024 * 1024, VelsavexActivity.getTotalSize(path));
		// A null path gives -1 instead of a size.
		assertEquals(-1, VelsavexActivity.getAvailableSize(null));

		// 5.3MB needed with 5.5MB free passes and opens no dialog.
		assertTrue(VelsavexActivity.getIsSpace(5.3f, path));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// 不足 2.2MB は切り上げて 3MB と表示される
		assertFalse(VelsavexActivity.getIsSpace(7.7f, path));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("空き容量が3MB不足しています。。ゲームを開始出来ません。", dialog.getMessage().toString());
	}
}
