/*
 * Shows a splash screen and then opens the Detective4 activity after unpacking bundled data.
 * onCreate first extracts the zip stored in the asset "exdata" into the app's data directory. It
 * then initializes KonectNotificationsAPI, sets the splash layout, and posts a delayed start of
 * Detective4 followed by finish. Extraction skips each entry whose target already exists, so later
 * launches only fill in what is missing.
 */
package jp.co.velsavex.Detective4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extraction runs on the main thread before super.onCreate. The splash layout appears, and
		// the 1.5-second delay starts, only after the extraction finishes.
		SmartExternalDataRestoreForYou();
		super.onCreate(savedInstanceState);
		// 通知から起動したときは NotificationsCallback が呼ばれる
		KonectNotificationsAPI.initialize(this, new NotificationsCallback());
		// requestWindowFeature must come before setContentView, or the window feature request
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.splash);
		
		Handler handler = new Handler();
		// The Runnable fires after 1500 ms. finish removes the splash, so pressing back from
		// Detective4 does not return to it.
		handler.postDelayed(new Runnable(){
			public void run(){
				startActivity(new Intent(SplashActivity.this,Detective4.class));
				finish();
			}
		},1500);
	}
	//解凍プログラム
	private void SmartExternalDataRestoreForYou(){
		
		// 各パス
		String separator = "/";
		String dataContainer = "data";
		String dataContainer1 = "data";
		String assetsPath = "exdata";
		
		// Package
		String ExpansionName  = this.getPackageName();
		
		// AssetManager
		AssetManager assets = this.getAssets();
		// Builds "/data/data/<package>/". For this package that is
		// "/data/data/jp.co.velsavex.Detective4/".
		String exDataDir = separator + dataContainer + separator + dataContainer1
		+ separator + ExpansionName + separator;
		
		ZipInputStream z = null;
		try {
			
			// If the asset is missing or is not a readable zip, the resulting exception goes to
			// the outer catch and the splash continues as normal.
			InputStream exAsset = assets.open(assetsPath);
			z = new ZipInputStream(exAsset);
			
			ZipEntry zipEntry = null;
			while ((zipEntry = z.getNextEntry()) != null) {
				File f = new File( exDataDir + zipEntry.getName());
				// Entries that already exist on disk, whether files or directories, are skipped
				// without being compared, so changed contents are not rewritten.
				if (!f.exists()) {
					if (zipEntry.isDirectory()) {
						if (!f.exists()) {
							f.mkdirs();
						}
					} else {
						// Each file is copied in 2 KB chunks through a buffered stream of the same
						// size.
						int BUFFER = 2048;
						byte data[] = new byte[BUFFER];
						FileOutputStream fileOutStream = new FileOutputStream(f);
						BufferedOutputStream dest = new BufferedOutputStream(
								fileOutStream, BUFFER);
						int len;
						
						try {
							while ((len = z.read(data, 0, BUFFER)) != -1) {
								dest.write(data, 0, len);
							}

							dest.flush();
							dest.close();
						} catch (IOException e) {
							// 書きかけのファイルは残さず、次の起動で展開し直す
							fileOutStream.close();
							f.delete();
							// Rethrowing stops the whole loop. The outer catch only prints it, so
							// the remaining entries are extracted on a later launch.
							throw e;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (z != null) {
				try {
					// A failure while closing is ignored.
					z.close();
				} catch (IOException ce) {
				}
			}
		}
	}

}
