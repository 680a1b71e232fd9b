/*
 * Fetches the ad settings JSON once, inside the constructor, from the splspf_url resource with the
 * app, spl and spf ids added as query parameters. A worker thread runs read and fills the five
 * fields, and the constructor waits for it for a bounded time. Callers then read the values
 * through the getters. When the fetch fails or a key is missing, the types stay null and the
 * frequency stays "0".
 */
package jp.co.velsavex.Detective4;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ハウス広告サーバーから広告設定 (JSON) を取得して保持する。
 * サーバーに届かないときや値が無いときは、タイプが null、頻度が "0" になる。
 */
public class CheckSplSpfJson {

	private static final String TAG = "CheckSplSpfJson";
	/**
	 * This value is in milliseconds. It is used both for the constructor's wait and for the
	 * connection's connect and read timeouts.
	 */
	private static final int TIMEOUT = 3000;

	private String splashTypeStr = null;
	private String splashTypeWallStr = null;
	private String splashTypeRankStr = null;
	/**
	 * The default is "0" rather than null, so a caller that parses the frequency always gets a
	 * number string.
	 */
	private String adSplashFrequencyStr = "0";
	private String ingameIconTypeStr = null;

	public CheckSplSpfJson() {
		final String url = VelsavexActivity.me.getString(R.string.splspf_url)
				+ "?app=" + VelsavexActivity.SplSpf_APP_ID
				+ "&spl=" + VelsavexActivity.SplSpf_SPL_ID
				+ "&spf=" + VelsavexActivity.SplSpf_SPF_ID;
		// メインスレッドでは通信できないため、別スレッドで取得して待つ
		Thread thread = new Thread(new Runnable() {
			public void run() {
				read(url);
			}
		});
		thread.start();
		try {
			// The constructor waits at most TIMEOUT ms. If the fetch is slower, the constructor
			// returns without stopping the worker.
			thread.join(TIMEOUT);
		} catch (InterruptedException e) {
			// An interrupt only ends the wait early. It is logged and not rethrown.
			Log.d(TAG, "広告設定の取得待ち中断");
		}
	}

	private void read(String url) {
		try {
			// Any failure in this block ends in the catch: a bad URL, no connection, an error
			// status that makes getInputStream throw, or unparsable JSON. Every assignment comes
			// after parsing, so a failure leaves all five fields at their defaults and never a
			// mix.
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			// Line breaks are dropped while joining. This does not change the parsed JSON, because
			// JSON strings cannot hold raw newlines.
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			in.close();
			JSONObject json = new JSONObject(sb.toString());
			// The settings are read as strings. A missing key gives the fallback, for example null
			// for a type or "0" for the frequency.
			splashTypeStr = json.optString("splashType", null);
			splashTypeWallStr = json.optString("splashTypeWall", null);
			splashTypeRankStr = json.optString("splashTypeRank", null);
			adSplashFrequencyStr = json.optString("adSplashFrequency", "0");
			ingameIconTypeStr = json.optString("ingameIconType", null);
			Log.d(TAG, "広告設定:" + json);
		} catch (Exception e) {
			Log.d(TAG, "広告設定の取得失敗:" + e);
		}
	}

	public String getSplashTypeStr() {
		return splashTypeStr;
	}

	public String getSplashTypeWallStr() {
		return splashTypeWallStr;
	}

	public String getSplashTypeRankStr() {
		return splashTypeRankStr;
	}

	public String getAdSplashFrequencyStr() {
		return adSplashFrequencyStr;
	}

	public String getIngameIconTypeStr() {
		return ingameIconTypeStr;
	}

}
