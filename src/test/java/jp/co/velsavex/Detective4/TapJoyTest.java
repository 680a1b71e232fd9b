/*
 * Builds the game activity so Tapjoy is connected and the app's notifiers are registered. It then
 * drives the watch-a-video-to-continue flow and point spending. The Tapjoy class runs a
 * full-screen ad synchronously, firing video start, complete and a 10-point grant. It keeps the
 * balance in a static instance that outlives a single test, so each test must leave the balance at
 * zero.
 */
package jp.co.velsavex.Detective4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyVideoNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 動画を見てコンテニュー、Tapjoy のポイント。
 */
@RunWith(RobolectricTestRunner.class)
public class TapJoyTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(Detective4.class).setup();
	}

	@Test
	public void watchedVideoSpendsAllPointsAndContinuesTheGame() {
		// Continuing by movie is expected to be available right after setup.
		assertTrue(TapJoyActivity.getMovieEnabled());
		// The flag is set first to show that showing the full-screen ad clears it.
		GoodAdHelper.goodAdFlg = true;
		TapJoyActivity.showFullScreenAd();
		assertFalse(GoodAdHelper.goodAdFlg);

		// Closing the dialog spends all 10 earned points and tells the game to continue with true.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Logs.count("TapJoy", "You've just earned 10 Tap Points!"));
		assertEquals(1, Logs.count("Tapjoy", "spendTapPoints:10"));
		assertEquals(1, Logs.count("game", "continueToGame:true"));

		// The balance is now 0. The zero-total line has been logged twice by this point, including
		// this refresh.
		TapJoyActivity.updatePoints();
		assertEquals(2, Logs.count("TapJoy", "pointTotal: 0"));
	}

	@Test
	public void adClosedWithoutAVideoAfterAWatchedOneGivesNoContinue() {
		TapJoyActivity.showFullScreenAd();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// 次の全画面広告では動画の通知が来ない
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoNotifier() {
			public void videoStart() {}
			public void videoComplete() {}
			public void videoError(int statusCode) {}
		});
		TapJoyActivity.showFullScreenAd();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Spending is still logged only once. The second close without a completed video gives
		// continueToGame false and spends nothing, although the Tapjoy class granted another 10
		// points, which the last line removes.
		assertEquals(1, Logs.count("Tapjoy", "spendTapPoints:10"));
		assertEquals(1, Logs.count("game", "continueToGame:false"));
		// 使われずに残ったポイントを使い切り、次のテストに残さない
		TapJoyActivity.spendPoints(10);
	}

	@Test
	public void spendAboveTheBalanceFails() {
		// Every test ends with a zero balance, so spending 1 exceeds it and fails. spendAllPoints
		// then gets the success callback once.
		TapJoyActivity.spendPoints(1);
		assertEquals(1, Logs.count("TapJoy", "getSpendPointsResponseFailed"));
		TapJoyActivity.spendAllPoints();
		assertEquals(1, Logs.count("TapJoy", "getSpendPointsResponse"));
	}
}
