/*
 * Loads ads from four networks when the activity is created and sends later show requests to one
 * of them by a one-letter type read from a CheckSplSpfJson instance: "B", "A", "I" or "N". Any
 * other non-null type falls back to Bead, and a null type shows nothing. onCreate must run before
 * any static show method, because those methods read cssj and the ad handles that onCreate sets.
 * Each show helper posts its SDK call with runOnUiThread. The back key and the Bead finish
 * listener tie the exit ad to leaving the app.
 */
package jp.co.velsavex.Detective4;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import jp.beyond.sdk.Bead;
import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.live_aid.aid.AdController;

import net.nend.android.NendAdInterstitial;

/**
 * The ad handles and cssj are static so the static show methods can use them; each onCreate
 * replaces the Bead instances, the AdController and cssj for every caller.
 */
public class SplashAdActivity extends FlurryActivity {
	private static final String TAG = "SplashAdActivity";
	private static Bead mBeadExit = null;
	private static Bead mBeadOptional = null;
	private static AdController _adController;
	private static CheckSplSpfJson cssj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cssj = new CheckSplSpfJson();

		// Both Bead instances request their ads here, at creation, so the ads can load before
		// showBeadExitAd or showBeadOptionalAd calls showAd.
		mBeadExit = Bead.createExitInstance("YOUR_BEAD_SID");
		mBeadExit.requestAd(this);
		mBeadOptional = Bead.createOptionalInstance("YOUR_BEAD_SID",0);
		mBeadOptional.requestAd(this);

		// Choosing finish on the Bead exit ad ends both Bead ads and then kills the app's own
		// process, so onDestroy is not reached on that path.
		mBeadExit.setOnFinishClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mBeadExit.endAd();

				mBeadOptional.endAd();


				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		// Built on each onCreate, so the AdController always shows its dialogs on the current
		// activity.
		_adController = new AdController("YOUR_AID_MEDIA_CODE", this);
		// The spot is registered, given its listener and started here; the show helpers use the
		// same spot ID string, so every use must stay in step.
		ImobileSdkAd.registerSpot(me, "YOUR_IMOBILE_PUBLISHER_ID", "YOUR_IMOBILE_MEDIA_ID", "YOUR_IMOBILE_SPOT_ID");
		ImobileSdkAd.setImobileSdkAdListener("YOUR_IMOBILE_SPOT_ID", new ImobileSdkAdListener() {
		    @Override
		    public void onAdReadyCompleted() {
		        Log.d(TAG, "i-mobile App 正常 コールバック 広告の準備ができました");
		    }

		    @Override
		    public void onAdShowCompleted() {
		        Log.d(TAG, "i-mobile 広告表示完了");

		        // After a show, isShowAd is checked only to log when the spot has no next ad ready
		        // yet.
		        if(!ImobileSdkAd.isShowAd("YOUR_IMOBILE_SPOT_ID")) {
		            Log.d(TAG, "i-mobile 広告準備中");
		        }
		        Log.d(TAG, "i-mobile App 正常 コールバック 広告が表示されました");
		    }

		    @Override
		    public void onAdCliclkCompleted() {
		        Log.d(TAG, "i-mobile App 正常 コールバック 広告のがクリックされました");
		    }

		    @Override
		    public void onAdCloseCompleted() {
		    	Log.d(TAG, "i-mobile App 広告クローズ");
		    }

		    @Override
		    public void onFailed(FailNotificationReason reason) {
		    	// Failures are only logged; no fallback to another network happens here.
		    	Log.d(TAG, "i-mobile App エラーコールバック:" +  reason.toString());
		    }
		});
		ImobileSdkAd.start("YOUR_IMOBILE_SPOT_ID");
		
		
		
		// Preloads the nend interstitial so that showNendOptionalAd and showNendExitAd can display
		// it later.
		NendAdInterstitial.loadAd(getApplicationContext(),
				"YOUR_NEND_API_KEY",
				Nend_InterstitialSpotID);
		
	}

	@Override
	protected void onResume() {
		super.onResume();


		// Preloading runs only while the activity is in the foreground: it is started here and
		// stopped in onPause.
		_adController.startPreloading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		_adController.stopPreloading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Ends both Bead ads and calls ImobileSdkAd.activityDestory when the activity is torn
		// down.
		mBeadExit.endAd();

		mBeadOptional.endAd();

		ImobileSdkAd.activityDestory();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: it shows the exit ad and returns true, so the default back
		// handling does not run. Any other key goes to the superclass.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showExitAd();
			ret = true;
			break;

		}
		if (!ret) {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	/**
	 * Shows an optional ad only on every Nth call, where adCount is the caller's running count and
	 * the network comes from getSplashTypeStr. If the frequency string does not parse as an int,
	 * Integer.parseInt throws NumberFormatException. For example, with a frequency of 3, counts 3
	 * and 6 leave remainder 0 and show an ad, while 4 and 5 do not. A frequency of 0 is replaced
	 * by 3, which also avoids dividing by zero.
	 */
	public static void showOptionalAd(int adCount){
		Log.d(TAG, "showOptionalAd:" + adCount);
		Log.d(TAG, "adSplashFrequency:" + cssj.getAdSplashFrequencyStr());
		int frequencyCount = Integer.parseInt(cssj.getAdSplashFrequencyStr());
		if(frequencyCount == 0) {
			adCount = adCount % 3;
		}else {
			adCount = adCount % frequencyCount;
		}
		if(adCount == 0 ){ 
			String type = cssj.getSplashTypeStr();
			if(type != null){
				if(type.equals("B")){
					showBeadOptionalAd();
				}else if(type.equals("A")){
					showAidOptionalAd();
				}else if(type.equals("I")){
					showIMobileOptionalAd();
				}else if(type.equals("N")){
					showNendOptionalAd();
				}else{
					showBeadOptionalAd();
				}
			}
		}
	}
	
	/**
	 * Shows an optional ad chosen by getSplashTypeWallStr with no count check. A frequency of 0
	 * shows nothing and any other parsed value lets the ad through; an unparsable frequency throws
	 * NumberFormatException.
	 */
	public static void showOptionalAdWall(){
		Log.d(TAG, "showOptionalAdWall");
		Log.d(TAG, "splashTypeWallStr:" + cssj.getSplashTypeWallStr());
		int frequencyCount = Integer.parseInt(cssj.getAdSplashFrequencyStr());
		if(frequencyCount == 0) {
		}else {
			String type = cssj.getSplashTypeWallStr();
			if(type != null){
				if(type.equals("B")){
					showBeadOptionalAd();
				}else if(type.equals("A")){
					showAidOptionalAd();
				}else if(type.equals("I")){
					showIMobileOptionalAd();
				}else if(type.equals("N")){
					showNendOptionalAd();
				}else{
					showBeadOptionalAd();
				}
			}
		}
	}
	
	/**
	 * Works the same way as showOptionalAdWall, but picks the network from getSplashTypeRankStr.
	 */
	public static void showOptionalAdRank(){
		Log.d(TAG, "showOptionalAdRank");
		Log.d(TAG, "splashTypeRankStr:" + cssj.getSplashTypeRankStr());
		int frequencyCount = Integer.parseInt(cssj.getAdSplashFrequencyStr());
		if(frequencyCount == 0) {
		}else {
			String type = cssj.getSplashTypeRankStr();
			if(type != null){
				if(type.equals("B")){
					showBeadOptionalAd();
				}else if(type.equals("A")){
					showAidOptionalAd();
				}else if(type.equals("I")){
					showIMobileOptionalAd();
				}else if(type.equals("N")){
					showNendOptionalAd();
				}else{
					showBeadOptionalAd();
				}
			}
		}
	}
	
	/**
	 * Picks the exit ad by the same type string as showOptionalAd, so optional and exit ads come
	 * from the same network. A null type shows nothing, even though the back key has already been
	 * consumed.
	 */
	public static void showExitAd(){
		Log.d(TAG, "showExitAd");
		String type = cssj.getSplashTypeStr();
		Log.d(TAG, "type:" + type);
		if(type != null){
			if(type.equals("B")){
				showBeadExitAd();
			}else if(type.equals("A")){
				showAidExitAd();
			}else if(type.equals("I")){
				showIMobileExitAd();
			}else if(type.equals("N")){
				showNendExitAd();
			}else{
				showBeadExitAd();
			}
		}
	}
	

	/**
	 * Each show helper wraps its SDK call in a Runnable passed to runOnUiThread, so a caller on
	 * any thread reaches the SDK on the UI thread.
	 */
	public static void showBeadOptionalAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				mBeadOptional.showAd(me);
			}
		});
	}
	
	public static void showBeadExitAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				mBeadExit.showAd(me);
			}
		});
	}
	
	public static void showAidOptionalAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				_adController.showDialog(AdController.DialogType.ON_DEMAND);
			}
		});
	}
	
	public static void showAidExitAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				_adController.showDialog(AdController.DialogType.ON_EXIT);
			}
		});
	}
	
	public static void showIMobileOptionalAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				ImobileSdkAd.showAd(me, "YOUR_IMOBILE_SPOT_ID");
			}
		});
	}

	public static void showIMobileExitAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				// showAdForce gets its own listener, and closing the ad finishes the activity, so
				// the i-mobile exit path ends the activity only after the user closes the ad.
				ImobileSdkAd.showAdForce(me, "YOUR_IMOBILE_SPOT_ID", new ImobileSdkAdListener() {
					@Override
					public void onAdCloseCompleted() {
						me.finish();
					}
				});
			}
		});
	}
	
	public static void showNendOptionalAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				NendAdInterstitial.showAd(me);
			}
		});
	}
	
	public static void showNendExitAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				// The exit path uses showFinishAd, while showNendOptionalAd uses showAd.
				NendAdInterstitial.showFinishAd(me);
			}
		});
	}
}
