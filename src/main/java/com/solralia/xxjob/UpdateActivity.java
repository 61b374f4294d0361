/*
 * Downloads a newer APK off the main thread and hands it to the package installer, or falls back
 * to the web screen. onCreate takes the title suffix from verName and the URL from verPath;
 * httpTool.DownLoadAd posts the bytes, or null on failure, to the handler. The handler saves them
 * as xxjob plus verCode .apk under ALBUM_PATH, starts the chosen screen and finishes.
 */
package com.solralia.xxjob;

import java.io.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.util.Log;

public class UpdateActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		setTitle(getString(R.string.title_activity_update) + getIntent().getStringExtra("verName"));
		new Thread(new Runnable() {
			public void run() {
				httpTool.DownLoadAd(getIntent().getStringExtra("verPath"), handler, 1);
			}
		}).start();
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Intent intent=new Intent(UpdateActivity.this,WebActivity.class);
			intent.putExtra("verName", getIntent().getStringExtra("verName"));
			if(msg.obj!=null){
				File file = new File(MainActivity.ALBUM_PATH + "xxjob" + getIntent().getStringExtra("verCode") + ".apk");
				try {
					new File(MainActivity.ALBUM_PATH).mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					out.write((byte[]) msg.obj);
					out.close();
					// The WebActivity intent above is replaced only after the write succeeds, so
					// any save exception keeps that fallback.
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				} catch (Exception e) {
					Log.i(MainActivity.TAG, "save apk: " + e);
				}
			}
			startActivity(intent);
			finish();
		}
	};
}
