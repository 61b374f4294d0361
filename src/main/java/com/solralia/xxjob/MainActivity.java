/*
 * Splash screen that fetches a version descriptor on a worker thread and may download an ad image
 * to show as the background. It then either opens UpdateActivity at once or opens WebActivity
 * after a 3000 ms delay. The worker thread and the main-thread handler share verArr. The handler
 * can only read it after the thread has filled it.
 */
package com.solralia.xxjob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {
	public static String TAG = "xxjob";
	static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/xxjob/";  
	private Handler delayHandler= new Handler();
	private ImageView imageView =null;
	private final int IS_FINISH  = 1;
	/**
	 * Entries stay null until the worker assigns the parsed result. Index 0 is compared as a
	 * version code, index 2 names the ad file and gates its display, index 3 is passed to the
	 * download, and indexes 1 and 4 are forwarded as extras.
	 */
	public String[] verArr = new String[5];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_main);
		imageView=findViewById(R.id.bgimg);
		new Thread(new MyThread()).start();	
	}
	
	/**
	 * Returns true only when the remote code is above the installed one, for example remote 5
	 * against installed 4, and then hands over to the update screen. On false the caller schedules
	 * toWeb instead.
	 */
	public boolean checkVer(){
		if(!isFinishing() && Integer.parseInt(verArr[0])>getVerCode(this)){
			Intent intent=new Intent(this,UpdateActivity.class); 
    		intent.putExtra("verName", verArr[4]); 
    		intent.putExtra("verCode", verArr[0]); 
    		intent.putExtra("verPath", verArr[1]);
    		startActivity(intent);   
    		this.finish(); 
    		return true;
		}else{
			return false;
		}	
	}
	
	/**
	 * A NameNotFoundException leaves -1, so any remote code of 0 or more counts as newer.
	 */
	private int getVerCode(Context context) {   
	        int verCode = -1;   
	        try {   
	            verCode = context.getPackageManager().getPackageInfo("com.solralia.xxjob", 0).versionCode;   
	        } catch (PackageManager.NameNotFoundException e) {  
	        	Log.i(TAG, "NameNotFoundException: " + (e.getMessage()!=null?e.getMessage():"NULL"));
	        }   
	        return verCode;   
	}

	@SuppressLint("HandlerLeak")
	private Handler  handler = new Handler(){
		@Override
		public void handleMessage(Message  msg) {
			// Any non-null payload is decoded, but it is saved as "<index 2>.jpg" only when the
			// message carries IS_FINISH.
			if(msg.obj!=null){
				byte[] data = (byte[]) msg.obj;   
			    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
			    if(msg.what==IS_FINISH){
			    	httpTool.saveFile(bmp, verArr[2]+".jpg", ALBUM_PATH);
			    }
			}
			if(Integer.parseInt(verArr[2])>0){
				showAd();
			}
		}
	};
	
	public void toWeb(){
		if(isFinishing()) return;
		Intent intent=new Intent(this,WebActivity.class); 
		intent.putExtra("verName", verArr[4]); 
		startActivity(intent);  
		this.finish();
	}
	
	public void showAd(){

		// The cached ad is shown only when httpTool reports the file present in ALBUM_PATH.
		if(httpTool.isfile(verArr[2], ALBUM_PATH)){
			BitmapFactory.Options options = new BitmapFactory.Options();   
			options.inSampleSize = 2;//图片的长宽都是原来的1/2 
			imageView.setImageBitmap(BitmapFactory.decodeFile(ALBUM_PATH + verArr[2] + ".jpg", options));
		}
	}
	
public class MyThread implements Runnable{
		public void run(){
			String JsonStr=httpTool.getJsonContent(getString(R.string.ver_url));
				// A body of 20 characters or fewer is treated as a failed fetch and goes straight
				// to the delayed web screen.
				if(JsonStr.length()>20){			
					verArr=httpTool.getVerStr(JsonStr);
					// Without a positive ad id, an empty IS_FINISH message is still posted so the
					// handler runs.
					if(Integer.parseInt(verArr[2])>0){
						httpTool.DownLoadAd(verArr[3], handler, IS_FINISH);
					}
					else{
						Message message = Message.obtain();
						message.obj = null;
						message.what = IS_FINISH;
						handler.sendMessage(message);
					}
					if(!checkVer()){
						delayHandler.postDelayed(new Runnable() {					
							@Override
							public void run() {
								toWeb();
							}
						}, 3000);
					}

				}else{
					delayHandler.postDelayed(new Runnable() {					
						@Override
						public void run() {
							toWeb();
						}
					}, 3000);
				}			
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public void onResume() {     
		super.onResume();       
		// Umeng session tracking needs each onResume matched by onPause.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {       
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
