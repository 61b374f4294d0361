/*
 * Walks the app's chain of started screens under Robolectric and records each as a string, both
 * for the tests and for printing by start.
 */
package com.solralia.xxjob;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		screens().forEach(System.out::println);
	}

	static List<Object> screens() throws Exception {
		List<Object> screens = new ArrayList<>();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// The loop stops at an intent with no component, such as the install ACTION_VIEW, which is
		// then appended as is.
		while (intent != null && intent.getComponent() != null) {
			var controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			Activity activity = controller.get();
			intent = null;
			// Polls up to 100 times 50 ms, about five seconds, running UI tasks so results posted
			// from background threads arrive.
			for (int i = 0; i < 100 && intent == null; i++) {
				Thread.sleep(50);
				ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
				intent = Shadows.shadowOf(activity).getNextStartedActivity();
			}
			ImageView bgimg = activity.findViewById(R.id.bgimg);
			WebView web = activity.findViewById(R.id.webView1);
			// Entry is class name, title, then the image size if bgimg exists, else the WebView's
			// last URL.
			screens.add(activity.getLocalClassName() + " " + activity.getTitle() + " " + (bgimg != null
					? bgimg.getDrawable().getIntrinsicWidth() + "x" + bgimg.getDrawable().getIntrinsicHeight()
					: web != null ? Shadows.shadowOf(web).getLastLoadedUrl() : ""));
			controller.pause().stop().destroy();
		}
		if (intent != null) {
			screens.add(intent);
		}
		return screens;
	}
}
