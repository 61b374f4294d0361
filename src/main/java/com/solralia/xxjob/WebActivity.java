/*
 * Shows the site at web_root in a JavaScript-enabled WebView, titles it with the optional verName
 * extra, and hides the progress bar once loading reports 100.
 */
package com.solralia.xxjob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.*;
import android.widget.ProgressBar;

public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		String verName = getIntent().getStringExtra("verName");
		setTitle(getString(R.string.title_activity_web) + (verName==null?"":verName));
		final ProgressBar progressBar = findViewById(R.id.progressBar1);
		WebView webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView rather than handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				if(newProgress==100){
					progressBar.setVisibility(View.GONE);
				}
			}
		});
		webView.loadUrl(getString(R.string.web_root));
	}
}
