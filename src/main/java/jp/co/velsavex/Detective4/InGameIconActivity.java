package jp.co.velsavex.Detective4;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amoad.amoadsdk.view.APSDKAdView;

import java.util.HashMap;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.maru.mrd.IconLoader;

import net.nend.android.NendAdIconLayout;

public class InGameIconActivity extends AstaActivity{

	private static final String TAG = "InGameIconActivity";

	/**
	 * Static, so the static setIconInGameVisibility can reach it. It stays null until onCreate
	 * runs, and each new instance replaces it.
	 */
	private static LinearLayout iconAdViewIngame; //ゲーム内アイコン広告

	/**
	 * Number of icons requested by the I, A and default branches of setIcon.
	 */
	private int icons = 2; //アイコンの数
	
	DisplayMetrics metrics;
	
	private IconLoader<Integer> iconAd = null;
	private boolean isRegisteredIMobile = false;
	
	private static CheckSplSpfJson cssj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		Log.v(TAG, "onCreate");
		cssj = new CheckSplSpfJson();
		
		iconAdViewIngame = new LinearLayout(this);

		metrics = new DisplayMetrics();
		((WindowManager) me.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		
		// The width is 0.28125 of the screen and the left margin 0.71875, which add up to the full
		// width. This places the strip against the right edge. At 1080 px wide, the width is
		// 303.75 → 303 and the margin is 776.25 → 776.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int)(metrics.widthPixels * 0.28125f), 
				FrameLayout.LayoutParams.WRAP_CONTENT
				);
		// ALIGN_PARENT_LEFT makes the large left margin count from the parent's left edge.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.setMargins(
				(int)(metrics.widthPixels * 0.71875f), 
				(int)(metrics.heightPixels * 0.020833333f), 
				(int)(metrics.widthPixels * 0.020833333f), 
				(int)(metrics.heightPixels * 0.f));

		iconAdViewIngame.setLayoutParams(layoutParams);

		iconAdViewIngame.setOrientation(LinearLayout.HORIZONTAL);
		
		// The RelativeLayout wrapper is what applies the alignment rule and margins set above.
		RelativeLayout adMain = new RelativeLayout(this);
		adMain.addView(iconAdViewIngame);
		mFramelayout.addView(adMain);

		// Starts hidden; only setIconInGameVisibility changes this.
		iconAdViewIngame.setVisibility(View.GONE);

		// The network type code comes from cssj. "I" is used as the fallback.
		if(cssj != null){
			iconAdViewIngame.addView(setIcon(cssj.getIngameIconTypeStr()));
		}else {
			iconAdViewIngame.addView(setIcon("I"));
		}
	}
	
	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE. onCreate must have run first, because the static view
	 * is null until then.
	 */
	protected static void setIconInGameVisibility(int value){
		iconAdViewIngame.setVisibility(value);
	}	
	
	@Override
	protected void onResume() {
		
		super.onResume();

		if(iconAd != null){
			// Loading starts on resume and stops on pause, and both calls are skipped while iconAd
			// is null.
			iconAd.startLoading();
		}
		
	}

	@Override
	protected void onPause() {

		super.onPause();

		if(iconAd != null){
			iconAd.stopLoading();
		}
	}

	/**
	 * A null code becomes "I". Matching ignores case, so "n" selects the Nend branch. Any
	 * unmatched code, including an empty one, falls through to APSDKAdView.
	 */
	private View setIcon(String iconCode){

		//アイコンタイプが無ければi-mobileにセット
		String type = iconCode;
		if(iconCode == null){
			type = "I";
		}
		Log.v("BRO", type);
		
		View result;
		if(type.equalsIgnoreCase("I")){

			if(!isRegisteredIMobile){
				ImobileSdkAd.registerSpotInline(me, IMOBILE_PUBLISHER_ID, IMOBILE_MEDIA_ID, IMOBILE_SPOT_ID_INGAME);
				//SPOTの開始メソッドを呼び出す
				ImobileSdkAd.start(IMOBILE_SPOT_ID_INGAME);
				isRegisteredIMobile = true;
			}
			
			ImobileIconParams iconParam = new ImobileIconParams();
			iconParam.setIconNumber(icons);
			iconParam.setIconSize(20);
			iconParam.setIconTitleEnable(false);
			
			// A new view is created and showAd is called on every call, even when the registration
			// step is skipped.
			RelativeLayout iconAdViewImobile = new RelativeLayout(me);
			ImobileSdkAd.showAd(me, IMOBILE_SPOT_ID_INGAME, iconAdViewImobile, iconParam);
			
			result = iconAdViewImobile;

		}else if(type.equalsIgnoreCase("N")){

			NendAdIconLayout iconLayout = new NendAdIconLayout(me,
					Nend_IconSpotID, Nend_IconAPIKey, 1);

			iconLayout.setTitleVisible(false);
			iconLayout.setIconSpaceEnabled(true);			

			iconLayout.loadAd();
			
			result = iconLayout;
		
		}else if(type.equalsIgnoreCase("A")){
			
			// Builds a horizontal row of `icons` equal containers, each 1/8 of the screen width
			// and about 1/12 of its height. At 1080 × 1920 that gives about 135 × 160 px each.
			LinearLayout iconAdView = new LinearLayout(this);
			LinearLayout.LayoutParams layoutSub1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			
			iconAdView.setLayoutParams(layoutSub1);

			for(int i = 0 ; i < icons ; i++){
				
				LinearLayout iconAdViewB = new LinearLayout(this);
				LinearLayout.LayoutParams layoutSub2 = new LinearLayout.LayoutParams(
						(int)(metrics.widthPixels * 0.125f), 
						(int)(metrics.heightPixels * 0.083333336f));

				iconAdViewB.setLayoutParams(layoutSub2);

				// The Asta object is not kept. Only the container it was given is added to the
				// row.
				new Asta(this, iconAdViewB, iconAdEnding);
	
				iconAdView.addView(iconAdViewB);
				
			}
			
			result = iconAdView;
		
		}else{

			// These option keys and values are passed unchanged to APSDKAdView along with the icon
			// count.
			HashMap<String, String> conversion = new HashMap<String, String>();
			conversion.put("isz", "35");
			conversion.put("iuz", "45");
			conversion.put("idt", "false");
			conversion.put("fsz", "0px");
			conversion.put("itc", "#00FF00");

			APSDKAdView adView = new APSDKAdView(this, appliPromotionID, icons, conversion);
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

			adView.setLayoutParams(lp);
			
			result = adView;
		}
		
		return result;
		
	}
	

}
