/*
 * Adds a Tapjoy watch-a-video-to-continue flow on top of SplashAdActivity's ads. onCreate builds a
 * confirm dialog and connects to Tapjoy; on success, onConnectSuccess registers notifiers and
 * requests a full-screen ad, whose response sets movieEnabled. showFullScreenAd opens the dialog
 * only when movieEnabled is true, and pressing OK starts the full-screen ad. The video notifier
 * records movieCompleted. When the full-screen view closes, that flag decides whether all points
 * are spent and is passed to the native continueToGame.
 */
package jp.co.velsavex.Detective4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;
import com.tapjoy.TapjoyViewType;

import java.util.Hashtable;

public class TapJoyActivity extends SplashAdActivity {
	
	private static final String TAG = "TapJoy";
	/**
	 * These static flags are written from Tapjoy callbacks and read by static methods.
	 * movieEnabled starts false, so showFullScreenAd does nothing until a full-screen ad response
	 * arrives.
	 */
	private static boolean movieEnabled = false;
	private static boolean movieCompleted = false;
	private AlertDialog.Builder adb;
	/**
	 * Kept static so the static showFullScreenAd can show it; each onCreate replaces it with a
	 * dialog built on the new activity.
	 */
	private static AlertDialog ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adb = new AlertDialog.Builder(this);
		adb.setTitle("コンテニュー");
		adb.setMessage("ムービーを最後まで見ると、コンテニューが出来るよ!");
		// OK is the only button; it starts the Tapjoy full-screen ad, whose close is handled in
		// viewDidClose.
		adb.setPositiveButton(
				"OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
						}
				});
		ad = adb.create();
		
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		connectFlags.put("enable_logging", "true");

		// The notifiers are registered only after a successful connect. On failure nothing is
		// registered, no full-screen ad is requested, and movieEnabled is left as it is.
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY", connectFlags, new TapjoyConnectNotifier(){
						public void connectSuccess() {
							onConnectSuccess();
						}
						public void connectFail() {
							onConnectFail();
						}
				});

	}
	private void onConnectSuccess() {
		Log.d(TAG, "onConnectSuccess");
		
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier(){
			@Override
			public void earnedTapPoints(int amount) {
				Log.d(TAG, "You've just earned " + amount +" Tap Points!");
			}
		});
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier( new TapjoyVideoNotifier(){
			@Override
			public void videoComplete() {
				Log.d(TAG, "videoComplete");
				// Only videoComplete sets the flag; a start, an error or the close of the full-screen
				// ad resets it, so an aborted or earlier video does not count as watched.
				TapJoyActivity.movieCompleted = true;
			}
			@Override
			public void videoError(int statusCode) {
				Log.d(TAG, "videoError");
				TapJoyActivity.movieCompleted = false;
			}
			@Override
			public void videoStart() {
				Log.d(TAG, "videoStart");
				TapJoyActivity.movieCompleted = false;
			}
		});
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier(){
			
			@Override
			public void viewWillOpen(int viewType) {
				Log.i(TAG, "viewWillOpen:" + viewType);
				if(viewType == TapjoyViewType.FULLSCREEN_AD){
					Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");

				}
			}

			@Override
			public void viewWillClose(int viewType) {
				Log.i(TAG, "viewWillClose:" + viewType);
				if(viewType == TapjoyViewType.FULLSCREEN_AD){
					Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");

				}
			}

			@Override
			public void viewDidOpen(int viewType) {
				Log.i(TAG, "viewDidOpen:" + viewType);
				if(viewType == TapjoyViewType.FULLSCREEN_AD){
					Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
				}
			}
			@Override
			public void viewDidClose(int viewType) {
				Log.i(TAG, "viewDidClose:" + viewType);
				if(viewType == TapjoyViewType.FULLSCREEN_AD){
					Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
					
					// A completed video spends the whole point balance before continueToGame
					// receives the result; the outcome is passed on first and the flag is cleared
					// afterwards.
					if (TapJoyActivity.movieCompleted){
						
						spendAllPoints();
					}
					
					continueToGame(TapJoyActivity.movieCompleted);
					TapJoyActivity.movieCompleted = false;
				}
			}
		});
			// The ad is requested once per successful connect, and movieEnabled reflects only the
			// latest response, true on success and false on failure.
			TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(new TapjoyFullScreenAdNotifier(){
				
				@Override
				public void getFullScreenAdResponse() {
					Log.i(TAG, "getFullScreenAdResponse:OK");
					TapJoyActivity.movieEnabled  = true;
				}
				@Override
				public void getFullScreenAdResponseFailed(int error) {
					Log.e(TAG, "getFullScreenAdResponseFailed:NG_" + error);
					TapJoyActivity.movieEnabled  = false;
				}
			});
	}
	private void onConnectFail() {
		Log.e(TAG, "onConnectFail");
	}
	
	public static boolean getMovieEnabled(){
		return movieEnabled;
	}
	public static void showFullScreenAd(){
		Log.d(TAG, "showFullScreenAd");
		Log.i(TAG, "movieEnabled:" + movieEnabled);
		// The flag is cleared on every call, whether or not the dialog is then shown.
		GoodAdHelper.setGoodAdFlg(false);
		
		// The dialog is shown through runOnUiThread because this static method can be entered from
		// any thread.
		if ( movieEnabled ) {
			me.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ad.show();
				}
			});
		}
	}
	/**
	 * Only logs the currency name and balance; the result is not stored.
	 */
	public static void updatePoints(){
		Log.d(TAG, "updatePoints");
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier(){
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal) {
				Log.d(TAG, "getUpdatePoints");
				Log.i(TAG, "currencyName: " + currencyName);
				Log.i(TAG, "pointTotal: " + pointTotal);
			}

			@Override
			public void getUpdatePointsFailed(String error) {
				Log.e(TAG, "getUpdatePointsFailed");
			}
		});
	}
	/**
	 * Spends the given amount; the response and any failure are only logged.
	 */
	public static void spendPoints(int point){
		Log.d(TAG, "spendPoints");
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(
				point,
				new TapjoySpendPointsNotifier(){

					@Override
					public void getSpendPointsResponse(String currencyName, int pointTotal) {
						Log.d(TAG, "getSpendPointsResponse");
						Log.i(TAG, "currencyName: " + currencyName);
						Log.i(TAG, "pointTotal: " + pointTotal);
					}

					@Override
					public void getSpendPointsResponseFailed(String error) {
						Log.e(TAG, "getSpendPointsResponseFailed");
					}
				});
		}
	
	/**
	 * Runs in two asynchronous steps: the balance is fetched first, and its total is then spent
	 * from inside that callback, so the spend never starts before the total is known. A failed
	 * fetch spends nothing. For example, with a balance of 120, getTapPoints reports 120 and
	 * spendTapPoints(120) follows.
	 */
	public static void spendAllPoints(){
		Log.d(TAG, "spendAllPoints");
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier(){
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal) {
				Log.d(TAG, "getUpdatePoints");
				Log.i(TAG, "currencyName: " + currencyName);
				Log.i(TAG, "pointTotal: " + pointTotal);
			
				TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(
						pointTotal,
						new TapjoySpendPointsNotifier(){
		
							@Override
							public void getSpendPointsResponse(String currencyName, int pointTotal) {
								Log.d(TAG, "getSpendPointsResponse");
								Log.i(TAG, "currencyName: " + currencyName);
								Log.i(TAG, "pointTotal: " + pointTotal);
								
							}
		
							@Override
							public void getSpendPointsResponseFailed(String error) {
								Log.e(TAG, "getSpendPointsResponseFailed");
							}
						});
			}
			@Override
			public void getUpdatePointsFailed(String error) {
				Log.e(TAG, "getUpdatePointsFailed");
			}
		});}
		
	/**
	 * Declared native, so it is implemented in JNI code; calling it before its library is loaded
	 * throws UnsatisfiedLinkError. viewDidClose passes whether the video was watched to the end.
	 */
	public native int continueToGame(boolean b);
}
