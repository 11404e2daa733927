/*
 * Runs the app's activities under Robolectric and follows a user's path from Categories through
 * Channels and XMLReader to Details, plus the offline case. One GuideServer is started for the
 * whole class on the port in the http.proxyPort property, so XMLReader's download is answered
 * locally through the proxy settings. Each test builds its activity, taps a row with
 * performItemClick and checks the Intent recorded by the activity's shadow rather than running the
 * next screen.
 */
package com.aldalia.asisacup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tvguide.GuideServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static HttpServer guide;

	@BeforeClass
	public static void startGuide() throws Exception {
		// Integer.parseInt fails with NumberFormatException when http.proxyPort is unset, so the
		// suite needs the proxy properties; the guide items the tests expect come from that
		// server.
		guide = GuideServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
	}

	@AfterClass
	public static void stopGuide() {
		guide.stop(0);
	}

	private static <T extends Activity> T start(Class<T> type, Intent extras) {
		// setClass fills in the component of the caller's Intent, so callers pass only extras;
		// setup() runs create, start, postCreate, resume and visible before the activity is
		// returned.
		return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Leaves no network connected, neither by type nor as the active one. */
	private static ShadowConnectivityManager disconnect() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		network.clearAllNetworks();
		network.setActiveNetworkInfo(null);
		return network;
	}

	@Test
	public void categoryTapOpensItsChannels() {
		Categories categories = start(Categories.class, new Intent());
		assertEquals(9, categories.getListAdapter().getCount());
		// A null view is allowed here; position 3, the fourth row, still reaches onListItemClick.
		categories.getListView().performItemClick(null, 3, 3);
		Intent next = shadowOf(categories).getNextStartedActivity();
		assertEquals(Channels.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("num", -1));
	}

	@Test
	public void withoutConnectionTapOpensNothing() {
		disconnect();
		// Categories checks the connection only at the tap, so disconnecting before start is
		// enough.
		Categories categories = start(Categories.class, new Intent());
		categories.getListView().performItemClick(null, 3, 3);
		assertNull(shadowOf(categories).getNextStartedActivity());
		assertEquals(categories.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hasConnectionFollowsTheNetworks() {
		// One InterNetConnection is asked twice, so hasConnection has to read the network state on
		// each call, not once at construction.
		InterNetConnection connection = new InterNetConnection(RuntimeEnvironment.getApplication());
		ShadowConnectivityManager network = disconnect();
		assertFalse(connection.hasConnection());
		// A connected Wi-Fi entry registered by type, while the active network stays null, is
		// enough for hasConnection to turn true.
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertTrue(connection.hasConnection());
	}

	@Test
	public void channelsListsTheCategoryAndOpensTheGuideForARow() {
		Channels channels = start(Channels.class, new Intent().putExtra("num", 3));
		ListView list = channels.findViewById(R.id.list);
		String[] news = channels.getResources().getStringArray(R.array.News);
		assertEquals(news.length, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(news[1], text(row, R.id.title));
		assertEquals(R.drawable.icon, shadowOf(((ImageView) row.findViewById(R.id.list_image))
				.getDrawable()).getCreatedFromResId());
		list.performItemClick(null, 2, 2);
		Intent next = shadowOf(channels).getNextStartedActivity();
		assertEquals(XMLReader.class.getName(), next.getComponent().getClassName());
		// Position 2 of News has to send the string "32", not an int, as the item XMLReader
		// matches guide entries against.
		assertEquals("32", next.getStringExtra("item"));
	}

	@Test
	public void guideListsTheMatchingItemsAndOpensTheirDetails() {
		// Android refuses network access on the main thread; record which threads reach the network.
		final List<Thread> downloaders = new ArrayList<Thread>();
		final ProxySelector proxies = ProxySelector.getDefault();
		// The wrapper passes every lookup on to the saved default, so routing to GuideServer is
		// unchanged; it only records the calling thread.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				downloaders.add(Thread.currentThread());
				return proxies.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				proxies.connectFailed(uri, address, e);
			}
		});
		XMLReader reader;
		try {
			reader = start(XMLReader.class, new Intent().putExtra("item", "32"));
		} finally {
			// Restored in finally even when start throws, so later tests do not keep recording
			// into this list.
			ProxySelector.setDefault(proxies);
		}
		assertFalse(downloaders.isEmpty());
		// At least one lookup took place and none on the main looper's thread, so the download ran
		// off the main thread.
		assertFalse(downloaders.contains(Looper.getMainLooper().getThread()));
		ListView list = reader.getListView();
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Late Bulletin", text(row, R.id.title));
		// The time is shown in R.id.desciption and the day in R.id.cost.
		assertEquals("23:30", text(row, R.id.desciption));
		assertEquals("Tuesday", text(row, R.id.cost));
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(reader).getNextStartedActivity();
		assertEquals(Details.class.getName(), next.getComponent().getClassName());
		// The tapped row hands the same three strings to Details as title, day and time.
		assertEquals("Late Bulletin", next.getStringExtra("title"));
		assertEquals("Tuesday", next.getStringExtra("day"));
		assertEquals("23:30", next.getStringExtra("time"));
	}

	@Test
	public void guideWithNoMatchingItemIsEmpty() {
		XMLReader reader = start(XMLReader.class, new Intent().putExtra("item", "99"));
		assertEquals(0, reader.getListAdapter().getCount());
	}

	@Test
	public void detailsShowsItsExtrasAndBackLeaves() {
		// Kept as a controller, unlike start, so the test can drive pause and resume afterwards.
		ActivityController<Details> controller = Robolectric.buildActivity(Details.class, new Intent(
				RuntimeEnvironment.getApplication(), Details.class).putExtra("title", "Late Bulletin")
				.putExtra("day", "Tuesday").putExtra("time", "23:30")).setup();
		Details details = controller.get();
		View screen = details.getWindow().getDecorView();
		assertEquals("Title: Late Bulletin", text(screen, R.id.textView1));
		assertEquals("Day: Tuesday", text(screen, R.id.textView2));
		assertEquals("Time: 23:30", text(screen, R.id.textView3));
		// After a pause and resume the activity must still respond to back by finishing.
		controller.pause().resume();
		details.onBackPressed();
		assertTrue(details.isFinishing());
	}
}
