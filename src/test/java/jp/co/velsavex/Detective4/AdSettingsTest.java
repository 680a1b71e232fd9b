/*
 * Runs the game activity under Robolectric against a local HTTP server that answers every request
 * with JSON the test chooses. Each test then checks which ad SDK class the app calls for each
 * setting. start assigns the JSON before building the activity, because the settings are requested
 * while the activity is set up. Those classes log every call, and Logs.count reads the lines back,
 * so assertions are counts of exact log messages.
 */
package jp.co.velsavex.Detective4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amoad.amoadsdk.view.APSDKAdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import jp.maru.mrd.IconCell;
import net.nend.android.NendAdIconLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * 広告設定サーバー (テストが localhost で配信) の設定で選ばれる広告。
 */
@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

	private HttpServer server;
	private String json;

	@Before
	public void startServer() throws Exception {
		// The server reuses the port of the resource URL the app requests. It binds localhost, so
		// the app's request reaches it only when that URL names this machine.
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.splspf_url)).getPort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		// Every request gets status 200 with the current json field as its body, whatever the path
		// or query. A test therefore changes the answer just by assigning json.
		server.createContext("/", exchange -> {
			byte[] body = json.getBytes("UTF-8");
			// The length sent is the UTF-8 byte count, which differs from json.length() once the
			// text has non-ASCII characters.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * setup() runs create, start and resume, so the settings request happens inside this call and
	 * must find json already set.
	 */
	private Detective4 start(String settings) {
		json = settings;
		return Robolectric.buildActivity(Detective4.class).setup().get();
	}

	/**
	 * Walks down from the content view. Its first child is the game frame, the frame's second
	 * child is the in-game icon area, and the icon ad is the first child of that area's first
	 * child.
	 */
	private View inGameIcon(Detective4 game) {
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		return ((ViewGroup) ((ViewGroup) frame.getChildAt(1)).getChildAt(0)).getChildAt(0);
	}

	/**
	 * Presses a button on the most recent dialog, then runs pending main-looper tasks so the
	 * click's effects are done before the assertions.
	 */
	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void optionalAdFollowsTheFrequency() {
		// With frequency "4", count 6 shows no nend ad and count 8 shows one. The ad therefore
		// appears only for some counts, not on every call.
		start("{\"splashType\":\"N\",\"adSplashFrequency\":\"4\"}");
		SplashAdActivity.showOptionalAd(6);
		assertEquals(0, Logs.count("nend", "showAd:223574"));
		SplashAdActivity.showOptionalAd(8);
		assertEquals(1, Logs.count("nend", "showAd:223574"));
	}

	@Test
	public void frequencyZeroShowsEveryThirdAndNoWallOrRank() {
		// With frequency "0", count 4 and the wall and rank calls show nothing. Count 3 shows the
		// Bead optional ad exactly once.
		start("{\"splashType\":\"B\",\"splashTypeWall\":\"B\",\"splashTypeRank\":\"B\",\"adSplashFrequency\":\"0\"}");
		SplashAdActivity.showOptionalAd(4);
		SplashAdActivity.showOptionalAdWall();
		SplashAdActivity.showOptionalAdRank();
		assertEquals(0, Logs.count("Bead", "showAd:optional"));
		SplashAdActivity.showOptionalAd(3);
		assertEquals(1, Logs.count("Bead", "showAd:optional"));
	}

	@Test
	public void typesPickTheirSdkAndOthersFallBackToBead() {
		// "A" maps to Aid and "I" to i-mobile, while the unknown rank type "X" falls back to Bead.
		// The exit ad follows splashType, so it is Aid's ON_EXIT dialog.
		start("{\"splashType\":\"A\",\"splashTypeWall\":\"I\",\"splashTypeRank\":\"X\",\"adSplashFrequency\":\"1\"}");
		SplashAdActivity.showOptionalAd(5);
		assertEquals(1, Logs.count("Aid", "showDialog:ON_DEMAND"));
		SplashAdActivity.showOptionalAdWall();
		assertEquals(1, Logs.count("i-mobile", "showAd:YOUR_IMOBILE_SPOT_ID"));
		SplashAdActivity.showOptionalAdRank();
		assertEquals(1, Logs.count("Bead", "showAd:optional"));
		SplashAdActivity.showExitAd();
		assertEquals(1, Logs.count("Aid", "showDialog:ON_EXIT"));
	}

	@Test
	public void beadExitFinishButtonEndsTheProcess() {
		Detective4 game = start("{\"splashType\":\"B\",\"adSplashFrequency\":\"1\"}");
		// onKeyDown returns true for Back, meaning the key was consumed and the Bead exit ad was
		// shown instead of leaving the screen.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, Logs.count("Bead", "showAd:exit"));
		// The 終了 button exists only because a finish listener was set on the exit Bead. Its
		// listener ends the optional ad and kills the process.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, Logs.count("Bead", "endAd:optional"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void closingTheImobileExitAdFinishesTheActivity() {
		// With splashType "I", the exit ad is the i-mobile dialog. Dismissing it calls
		// onAdCloseCompleted, and the activity is expected to be finishing afterwards.
		Detective4 game = start("{\"splashType\":\"I\",\"adSplashFrequency\":\"1\"}");
		SplashAdActivity.showExitAd();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void inGameIconTypeChoosesTheIconAd() {
		// Each start builds a fresh activity. "N" gives nend's icon layout and the unknown "X"
		// falls back to AMoAd's view. Lowercase "a" gives a group of two children, the first
		// holding an IconCell, and the ending loader's startLoading line appears once.
		assertTrue(inGameIcon(start("{\"ingameIconType\":\"N\"}")) instanceof NendAdIconLayout);
		assertTrue(inGameIcon(start("{\"ingameIconType\":\"X\"}")) instanceof APSDKAdView);
		ViewGroup asta = (ViewGroup) inGameIcon(start("{\"ingameIconType\":\"a\"}"));
		assertEquals(2, asta.getChildCount());
		assertTrue(((ViewGroup) asta.getChildAt(0)).getChildAt(0) instanceof IconCell);
		assertEquals(1, Logs.count("Asta", "startLoading:YOUR_AST_ENDING_MEDIA_CODE セル:2"));
	}

	@Test
	public void unreachableServerShowsNoAdAndFallsBackToImobileIcons() {
		// With the server stopped, the connection fails, so the types stay null and the frequency
		// stays "0". No call opens any dialog, and the in-game icon uses i-mobile's inline spot.
		server.stop(0);
		start("{}");
		SplashAdActivity.showOptionalAd(0);
		SplashAdActivity.showOptionalAdWall();
		SplashAdActivity.showExitAd();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, Logs.count("i-mobile", "registerSpotInline:YOUR_IMOBILE_INGAME_SPOT_ID"));
	}
}
