/*
 * Adds two ad spots on top of the in-game icon setup done by the superclass: a title icon strip
 * and a wall-style ad. onCreate runs the superclass setup first, then builds the icon strip inside
 * mFramelayout and registers the wall spot with a listener that only writes log lines. The strip
 * view is stored in the shared static iconAdViewImobile and starts hidden, so other code must
 * change its visibility to show it. The wall ad appears only when the static showImobileWallAd is
 * called. onDestroy notifies ImobileSdkAd before the superclass teardown.
 */
package jp.co.velsavex.Detective4;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

public class IMobileActivity extends InGameIconActivity{

	private static final String TAG = "IMobileActivity";

	private static final int MP = FrameLayout.LayoutParams.MATCH_PARENT;
	private static final int WC = FrameLayout.LayoutParams.WRAP_CONTENT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Calling super first lets InGameIconActivity add its in-game strip to mFramelayout before
		// this class adds the title strip. Views added to a FrameLayout later are drawn on top, so
		// the title strip is drawn over the in-game strip.
		super.onCreate(savedInstanceState);

		Log.d(TAG,"onCreate");
		
		this.initIconAdImobile();
		initWallAdImobile();
	}

	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// This is the only lifecycle hook in this class that touches ImobileSdkAd. It runs before
		// super.onDestroy.
		ImobileSdkAd.activityDestory();

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}
	
	/*********************************************************************************************************************/
	/* タイトル アイコン広告表示																									 */
	/*********************************************************************************************************************/
	private void initIconAdImobile(){
		
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		
		// Converts 75 dp to pixels with rounding. At density 2.0, 75 * 2 + 0.5 = 150.5, and the
		// cast gives 150 px. The result becomes the fixed height of the icon view.
		int height = (int) (75 * metrics.density + 0.5f);
		
		RelativeLayout mainLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParamsMain = new RelativeLayout.LayoutParams(MP, MP);
		mainLayout.setLayoutParams(layoutParamsMain);
		mFramelayout.addView(mainLayout);
		
		RelativeLayout subLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParamsSub = new RelativeLayout.LayoutParams(WC, WC);
		subLayout.setLayoutParams(layoutParamsSub);
		
		RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(WC, WC);
		// The params passed to addView replace the ones set on subLayout just above. Neither set
		// adds a rule, so subLayout sits at the top-left of the full-screen mainLayout.
		mainLayout.addView(subLayout,paramsIcon);
		
		
		// The spot is registered and started before showAd uses the same spot id.
		// InGameIconActivity uses the same order for its own spot.
		ImobileSdkAd.registerSpotInline(me, IMOBILE_PUBLISHER_ID, IMOBILE_MEDIA_ID, IMOBILE_SPOT_ID);
		//SPOTの開始メソッドを呼び出す
		ImobileSdkAd.start(IMOBILE_SPOT_ID);
		// Asks for four 60-size icons without titles. The in-game strip uses size 20.
		int iconNum = 4;
		
		ImobileIconParams iconParam = new ImobileIconParams();
		iconParam.setIconNumber(iconNum);
		iconParam.setIconSize(60);
		iconParam.setIconTitleEnable(false);

		// Assigns the shared static declared in VelsavexActivity, so later calls replace the view
		// that other code sees. The view is hidden right after showAd and stays GONE until
		// something else changes its visibility.
		iconAdViewImobile = new RelativeLayout(me);
		ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID, iconAdViewImobile, iconParam);
		iconAdViewImobile.setVisibility(View.GONE);
		// Width wraps the icons; height is capped at the 75 dp value computed above.
		subLayout.addView(iconAdViewImobile,new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height));
	}
	
	
	/*********************************************************************************************************************/
	/* インター風Wall広告																								 */
	/*********************************************************************************************************************/
	private void initWallAdImobile() {
		// The wall spot takes its ids from SpotParamsWall and is registered with registerSpot, not
		// with the inline variant used for the icon strips.
		ImobileSdkAd.registerSpot(me, SpotParamsWall.PUBLISHER_ID_WALL, SpotParamsWall.MEDIA_ID_WALL, SpotParamsWall.SPOT_ID_WALL);
		// Every callback only logs and changes no state. A failure is reported through onFailed
		// and nothing retries.
		ImobileSdkAd.setImobileSdkAdListener(SpotParamsWall.SPOT_ID_WALL, new ImobileSdkAdListener() {
			
			
			@Override
			public void onFailed(FailNotificationReason reason) {
				Log.d(TAG,"i-mobile App Wallエラーコールバック:" + reason.toString() );
			}
			
			@Override
			public void onAdShowCompleted() {
				Log.d(TAG,"i-mobile Wall広告表示完了");
				
				// If isShowAd returns false after a completed show, the code only logs that the
				// spot is still preparing.
				if (!ImobileSdkAd.isShowAd(SpotParamsWall.SPOT_ID_WALL)) {
					Log.d(TAG,"i-mobile Wall広告準備中");
				}

				Log.d(TAG,"i-mobile App 正常 コールバック Wall広告が表示されました");
			}
			
			@Override
			public void onAdReadyCompleted() {
				Log.d(TAG,"i-mobile App 正常 コールバック Wall広告の準備ができました");
			}
			
			@Override
			public void onAdCliclkCompleted() {
				Log.d(TAG,"i-mobile App 正常 コールバック Wall広告のがクリックされました");
			}
			
			@Override
			public void onAdCloseCompleted() {
				Log.d(TAG,"i-mobile App Wall広告クローズ");
			}
		});
	    // The listener is attached before start, so any callback raised once the spot starts
	    // already reaches it.
	    ImobileSdkAd.start(SpotParamsWall.SPOT_ID_WALL);
	}
	
	/**
	 * Static, so it can be called without an instance. runOnUiThread posts the show call to the UI
	 * thread of the activity held in me, which lets a non-UI thread call this. me must already be
	 * set.
	 */
	public static void showImobileWallAd(){
		me.runOnUiThread(new Runnable() {
			public void run() {

				ImobileSdkAd.showAdforce(me, SpotParamsWall.SPOT_ID_WALL);
			}
		});

	}

}
