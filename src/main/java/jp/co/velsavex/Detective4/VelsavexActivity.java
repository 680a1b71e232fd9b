/*
 * Base game activity on Cocos2dxActivity that holds shared static helpers and configuration.
 * onCreate stores the instance in the static me. The static URL, share and warning-dialog helpers
 * all go through me, so they work only after an instance exists and act on the newest one. The
 * storage check reads sizes with StatFs and, when space is short, posts a warning dialog to the UI
 * thread while returning false at once. The remaining members are id and key constants for ad,
 * analytics and ranking SDKs, plus the shared iconAdViewImobile view.
 */
package jp.co.velsavex.Detective4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VelsavexActivity extends Cocos2dxActivity {
	/*********************************************************************************************************************/
	/* 汎用部分																									 		 */
	/*********************************************************************************************************************/
	private static final String TAG = "VelsavexActivity";

	/**
	 * Null until the first onCreate; each new instance replaces it, and onDestroy here does not
	 * reset it.
	 */
	protected static VelsavexActivity me = null;

	protected static String HouseAd_APP_ID = "DT4_A";
	protected static String HouseAd_FLG_ID = "END01";

	/**
	 * Copied from HouseAd_APP_ID once at class initialization, so reassigning HouseAd_APP_ID later
	 * does not change this or SplSpf_APP_ID.
	 */
	protected static String Recom_APP_ID = HouseAd_APP_ID;
	protected static String Recom_FLG_ID = "POP01";

	protected static String SplSpf_APP_ID = HouseAd_APP_ID;
	protected static String SplSpf_SPL_ID = "SPL01";
	protected static String SplSpf_SPF_ID = "SPF01";

	/**
	 * 鍵を指定する
	 * 「RankPlat Key」
	 * */
	protected static String RankPlatAppKey = "YOUR_RANKPLAT_APP_KEY";

	/**
	 * モードを指定する
	 * */
	protected static int RankPlatMode = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		me = this;
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onStop(){
		super.onStop();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	/**
	 * Opens the path with ACTION_VIEW. Unlike the share helpers, nothing here catches the
	 * exception thrown when no app can handle the URI.
	 */
	public static void launchUrl(final String path){

		Intent i = new Intent(Intent.ACTION_VIEW, Uri
				.parse(path));
		me.startActivity(i);
	}

	protected final String BeadSID = "YOUR_BEAD_SID";

	/**
	 * type 1 labels the score as a best score, and any other value labels it as this round's
	 * result. For example, type 1 with score 120 and unit "点" starts the text with "ベストスコア[120点]
	 * ". The app name, a store URL built from the package name, and a hashtag of the app name
	 * follow.
	 */
	public static void launchTwitter(int type, int score, String unit) {

		String str;
		//文字列からテキストを作成する
		if(type == 1){
			str = "ベストスコア";
		}else{
			str = "今回の結果";
		}

		String createText =  str + "[" + score + unit + "] " +
							 "Androidゲーム「" + getContext().getString(R.string.app_name) + "」"+
							 "https://play.google.com/store/apps/details?id=" + me.getPackageName() + " " +
							 "#" + "" + getContext().getString(R.string.app_name);

		try {
			// ACTION_SEND with text/plain is sent without a chooser. Any failure, such as no app
			// accepting it, is only logged.
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			tweetIntent.setAction(Intent.ACTION_SEND);
			tweetIntent.setType("text/plain");  
			tweetIntent.putExtra(Intent.EXTRA_TEXT, createText);

			me.startActivity(tweetIntent);  
	 	}
		catch(Exception e){
			Log.d("Twitter起動失敗","Error");
	 	} 
	
	}
	
	/**
	 * Shares the caller's text as is, using the same intent setup and error handling as
	 * launchTwitter.
	 */
	public static void launchTwitterMsg(String msg) {
		
		try {
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			tweetIntent.setAction(Intent.ACTION_SEND);
			tweetIntent.setType("text/plain");  
			tweetIntent.putExtra(Intent.EXTRA_TEXT, msg);

			me.startActivity(tweetIntent);  
	 	}
		catch(Exception e){
			Log.d("Twitter起動失敗","Error");
	 	} 
		
	}
	
	protected int getDpi() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.densityDpi;
	}

	public static void showAd() {
		
	}

	public static void vibrate() {
		
	}
	
	/**
	 * 指定パスの空き容量が足りるか確認し、不足していれば警告を表示する
	 */
	public static boolean getIsSpace(float mbsize,String path) {

		Log.d(TAG, "必要容量(MB):" + mbsize);
		Log.d(TAG, "指定パス(Path):" + path);
		
		
		boolean enough = false;

		
		// The byte counts are divided as floats, so 5,767,168 bytes stays 5.5 MB. A null path gives
		// -1, a tiny negative size.
		final float totalSize = getTotalSize(path) / 1024f / 1024f;
		final float availableSize = getAvailableSize(path) / 1024f / 1024f;
		
		Log.d(TAG, "totalSize:" + totalSize);
		Log.d(TAG, "availableSize:" + availableSize);
		
		if(availableSize >= mbsize){
		
			enough = true;
			
		}else{
			
			// Declared final so the Runnable below can capture the shortfall.
			final float needNum = mbsize - availableSize;
			
			me.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					createWarningDialog(needNum);
				}
			});
		}
		
		return enough;

	}
	
	private static void createWarningDialog(float num){
		
		// The shortfall is rounded up for the message: 2.2 shows as 3 MB.
		int needNum = (int)Math.ceil(num);

		// The dialog is built on me and must be shown on the UI thread, which is why getIsSpace
		// posts this call. The OK button only closes it.
		AlertDialog.Builder adb = new AlertDialog.Builder(me);
		adb.setTitle("警告");
		adb.setMessage("空き容量が" + needNum + "MB不足しています。。ゲームを開始出来ません。");
		adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			
		}
		});
		
		AlertDialog ad = adb.create();
		ad.show();
	}
	
	
	
	/**
	 * SDカードやアプリ保存パスの全容量を取得
	 */
	public static long getTotalSize(String path) {
		long size =  -1;
		if(path != null) {
			// The block size is widened to long before multiplying, so large volumes do not
			// overflow. For example, 4096 × 1,000,000 blocks = 4,096,000,000 bytes, which is more
			// than an int can hold. A null path skips StatFs and returns -1.
			StatFs statFs = new StatFs(path);
			long blockSize = statFs.getBlockSize();
			long totalBlock = statFs.getBlockCount();
			size = blockSize * totalBlock;
		}
		return size;
	}

	/**
	 * SDカードやアプリ保存パスの空き容量を取得
	 */
	public static long getAvailableSize(String path){
		long size = -1;
		if(path != null) {
			StatFs statFs = new StatFs(path);
			long blockSize = statFs.getBlockSize();
			// Counts only the blocks StatFs reports as available to the app, which can be fewer
			// than the free blocks.
			long availableBlock = statFs.getAvailableBlocks();
			size = (blockSize * availableBlock);
		}
		return size;
	}

	/*********************************************************************************************************************/
	/* IMobile 関連																										 */
	/*********************************************************************************************************************/

	protected static final String IMOBILE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";		//iMobile パブリッシャーID
	protected static final String IMOBILE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";			//iMobile メディアID
	/**
	 * IMOBILE_SPOT_ID feeds the title icon strip in IMobileActivity; IMOBILE_SPOT_ID_INGAME feeds
	 * the in-game strip in InGameIconActivity. Both use the publisher and media ids above.
	 */
	protected static final String IMOBILE_SPOT_ID = "YOUR_IMOBILE_ICON_SPOT_ID";
	protected static final String IMOBILE_SPOT_ID_INGAME = "YOUR_IMOBILE_INGAME_SPOT_ID";

	/*********************************************************************************************************************/
	/* ADSTIR 関連																										 */
	/*********************************************************************************************************************/
	protected static final String _MEDIA_CODE_TITLE = "YOUR_AST_TITLE_MEDIA_CODE";		//AST メディアID
	protected static final String _MEDIA_CODE_ENDING = "YOUR_AST_ENDING_MEDIA_CODE";	//AST メディアID
	protected static final String _MEDIA_CODE_AID = "YOUR_AST_AID_MEDIA_CODE";		//AST メディアID
	protected static final String _MEDIA_CODE_ADSTIR = "YOUR_ADSTIR_MEDIA_CODE";		//AST メディアID

	/*********************************************************************************************************************/
	/* APPLI 関連																										 */
	/*********************************************************************************************************************/
	protected static final String appliPromotionID = "YOUR_APPLI_PROMOTION_ID"; 

	/*********************************************************************************************************************/
	/* APPVADOR 関連																										 */
	/*********************************************************************************************************************/
	protected static final String APPVADOR_APP_ID_ICON = "YOUR_APPVADOR_ICON_APP_ID"; //Appvador アイコンID
	protected static final String APPVADOR_APP_ID = ""; //AppvadorID

	/*********************************************************************************************************************/
	/* TAPJOY 関連																										 */
	/*********************************************************************************************************************/
	protected static final String tapjoyAppID = "YOUR_TAPJOY_APP_ID"; 
	protected static final String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY"; 


	/**
	 * Null until IMobileActivity builds its title strip, and replaced each time that happens.
	 */
	protected static RelativeLayout iconAdViewImobile = null;
	
	protected static final String Nend_IconAPIKey = "YOUR_NEND_ICON_API_KEY";

	/**
	 * Used with Nend_IconAPIKey when InGameIconActivity builds a NendAdIconLayout.
	 */
	protected static final int Nend_IconSpotID = 223573;

	protected static final String Nend_InterstitialAPIKey = "YOUR_NEND_INTERSTITIAL_API_KEY";

	protected static final int Nend_InterstitialSpotID = 223574;

	protected static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	/**
	 *  バナー広告
	 */
	protected class SpotParams{
		final static String PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID"; //iMobile パブリッシャーID
		final static String MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID"; //iMobile メディアID
		final static String SPOT_ID = "YOUR_IMOBILE_BANNER_SPOT_ID"; //iMobile スポットID
	}
	/**
	 * Wall
	 */
	protected class SpotParamsWall{
		/**
		 * IMobileActivity reads these to register, start and show the wall spot. They are kept
		 * apart from the IMOBILE_* constants used by the icon strips.
		 */
		final static String PUBLISHER_ID_WALL = "YOUR_IMOBILE_PUBLISHER_ID"; //iMobile パブリッシャーID
		final static String MEDIA_ID_WALL = "YOUR_IMOBILE_MEDIA_ID"; //iMobile メディアID
		final static String SPOT_ID_WALL = "YOUR_IMOBILE_WALL_SPOT_ID"; //iMobile スポットID
	}


}
