package com.solralia.xxjob;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.nio.file.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;

import com.sun.net.httpserver.HttpServer;

import android.content.Intent;
import android.webkit.WebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static String ver, record;

	@BeforeClass
	public static void serve() throws Exception {
		ver = Files.readString(Path.of("stubs/www/ver.json"));
		var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// With record null, getBytes throws inside the handler, so the app's version fetch
			// fails.
			byte[] body = path.equals("/ver.json") ? record.getBytes() : Files.readAllBytes(Path.of("stubs/www" + path));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() throws Exception {
		// Every 1 becomes 2, raising the version so the update screen appears, titled 2.0.
		record = ver.replace("1", "2");
		var screens = Start.screens();
		assertEquals("UpdateActivity Updating to 2.0 ", screens.get(1));
		var apk = Path.of(((Intent) screens.get(2)).getData().getPath());
		assertEquals(Files.readString(Path.of("stubs/www/xxjob.apk")), Files.readString(apk));
	}

	@Test
	public void adIsShownAtHalfSizeThenWebOpens() throws Exception {
		record = ver;
		assertEquals("[MainActivity xxjob 80x120, WebActivity xxjob 1.0 http://localhost:8080/]", Start.screens().toString());
		assertTrue(Robolectric.setupActivity(MainActivity.class).onCreateOptionsMenu(new RoboMenu()));
	}

	@Test
	public void failuresOpenWeb() throws Exception {
		// Pointing verPath at a missing file makes the server fail, so UpdateActivity falls back
		// to WebActivity at index 2.
		record = ver.replace("1", "2").replace("xxjob.apk", "none");
		assertEquals("WebActivity xxjob 2.0 http://localhost:8080/", Start.screens().get(2));
		record = null;
		// With no record the version title part is empty, hence the double space.
		assertEquals("[MainActivity xxjob 240x400, WebActivity xxjob  http://localhost:8080/]", Start.screens().toString());
	}

	@Test
	public void webHidesProgressWhenLoaded() throws Exception {
		var activity = Robolectric.setupActivity(WebActivity.class);
		Shadows.shadowOf((WebView) activity.findViewById(R.id.webView1)).getWebChromeClient().onProgressChanged(null, 100);
		assertFalse(activity.findViewById(R.id.progressBar1).isShown());
	}
}
