/*
 * Static helpers for HTTP fetching and file saving. download reads a whole URL into memory in
 * 4096-byte chunks and turns any failure into null. getJsonContent and DownLoadAd build on it;
 * DownLoadAd posts the bytes or null to a Handler under the given what code. getVerStr parses a
 * version record, and saveFile and isfile work on JPEGs under a directory.
 */
package com.solralia.xxjob;

import java.io.*;
import java.net.URL;

import org.json.JSONObject;

import android.graphics.Bitmap;
import android.os.*;
import android.util.Log;

public class httpTool {
	private static byte[] download(String url){
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for(int len; (len=in.read(buf))!=-1; ){
				out.write(buf, 0, len);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getJsonContent(String url){
		byte[] data = download(url);
		// An empty string marks a failed download, which getVerStr then turns into five nulls.
		return data==null?"":new String(data);
	}

	public static String[] getVerStr(String json){
		try {
			JSONObject obj = new JSONObject(json);
			// Slot order is verCode, verPath, adId, adUrl, verName; bad JSON or any missing key
			// yields an array of five nulls.
			return new String[]{obj.getString("verCode"), obj.getString("verPath"), obj.getString("adId"), obj.getString("adUrl"), obj.getString("verName")};
		} catch (Exception e) {
			return new String[5];
		}
	}

	public static void DownLoadAd(String url, Handler handler, int what){
		Message message = Message.obtain();
		message.what = what;
		message.obj = download(url);
		handler.sendMessage(message);
	}

	public static void saveFile(Bitmap bmp, String fileName, String path){
		new File(path).mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(path + fileName);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (Exception e) {
			Log.i(MainActivity.TAG, "saveFile: " + e);
		}
	}

	/**
	 * This finds a saveFile output only if the fileName given there ended in .jpg and path ends
	 * with a separator.
	 */
	public static boolean isfile(String name, String path){
		return new File(path + name + ".jpg").exists();
	}
}
