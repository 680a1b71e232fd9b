/*
 * Starts the launcher activity as the system would and advances the paused main looper by 1.5
 * seconds. It then checks that the splash has started the game screen and is finishing, printing
 * each screen's view tree along the way. A second test launches with the Konect notification
 * extras and expects the app's callback to log. The print helpers walk a tree depth-first, one
 * line per view with its class, any text and whether it is hidden.
 */
package jp.co.velsavex.Detective4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * ランチャーからの起動: スプラッシュから 1.5 秒でゲーム画面へ。各画面のビューを表示する (README の起動コマンド)。
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchGoesFromSplashToGame() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		print("SplashActivity", splash.get().getWindow().getDecorView());
		// Splash setup must leave readme.txt in the gamedata folder of the app's data directory.
		assertTrue(new File("/data/data/jp.co.velsavex.Detective4/gamedata/readme.txt").isFile());

		// Robolectric's paused looper runs no delayed task until time is advanced. Moving the
		// clock 1500 ms fires the splash's delayed start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(Detective4.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		// The game is built with the intent the splash started, so it sees exactly what the splash
		// sent.
		Detective4 game = Robolectric.buildActivity(Detective4.class, next).setup().get();
		print("Detective4", game.getWindow().getDecorView());
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// The game frame has three layers, and the other tests use the second one for the in-game
		// icons.
		assertEquals(3, frame.getChildCount());
	}

	@Test
	public void launchFromNotificationCallsTheCallback() {
		// The Konect class calls back only when the launch intent carries EXTRA_ID. With no
		// EXTRA_EXTRA, it passes an empty JSON object.
		Intent intent = new Intent().putExtra(KonectNotificationsAPI.EXTRA_ID, "n1")
				.putExtra(KonectNotificationsAPI.EXTRA_MESSAGE, "msg");
		Robolectric.buildActivity(SplashActivity.class, intent).setup();
		assertEquals(1, Logs.count("notification", "通知を検知"));
	}

	private static void print(String screen, View view) {
		System.out.println("== " + screen);
		print(view, "  ");
	}

	/**
	 * Each level adds two spaces of indent. "Not visible" covers both INVISIBLE and GONE.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (非表示)";
		System.out.println(indent + view.getClass().getSimpleName() + text + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
