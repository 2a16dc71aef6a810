/*
 * Opens WebNetMain from intents started by a TestHost game activity. It then checks the screen's
 * bars, the pages its buttons, menu and back key load, the saved screenshot, the pay form flow,
 * and links and downloads that leave the screen. Robolectric's WebView loads nothing, so loaded()
 * acts out a finished load by pushing the last URL into history and reporting progress 100; the
 * cases call it wherever the code waits for a load to end. The preload cases follow
 * PreloadThread.instance from its start after init, through its pages, to its end or to Release.
 */
package com.tencent.webnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game-center screen as a game opens it: its bars, buttons, menu, screenshot, payment and
 * downloads, and the preload of pages that the login task starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	private static final String BASE = "file:///android_asset/html/";
	/**
	 * Query added to pages that take the game's ids; the same ids appear in the pay URL.
	 */
	private static final String IDS = "?cpId=1001&gameId=2002";

	@After
	public void tearDown() throws InterruptedException {
		TestHost.release();
	}

	private static ActivityController<WebNetMain> open(Activity game, int page) {
		// GotoWeb starts the screen through the game activity; that intent is then taken to build
		// WebNetMain through setup.
		WebNetInterface.GotoWeb(page);
		return Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup();
	}

	/** What a WebView does when the last requested page has loaded: it enters the history, and progress reaches 100. */
	static void loaded(WebView view) {
		// Uses the last requested URL, so each call completes the most recent load only.
		shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
	}

	private static String url(WebNetMain main) {
		return shadowOf(main.webView).getLastLoadedUrl();
	}

	@Test
	public void eachPageTypeOpensTheScreenOnItsPage() {
		Activity game = TestHost.init(null);
		// The array index is the GotoWeb page number: 0 center, 1 item, 2 ranking, 3 achievement.
		String[] pages = { "center.html", "game-item-self.html" + IDS, "game-ranking.html" + IDS, "game-achievement.html" + IDS };
		for (int page = 0; page < pages.length; page++) {
			WebNetMain main = open(game, page).get();
			// The top bar has view id 1; the same id is used later to reach its closing button.
			ViewGroup top = main.findViewById(1);
			LinearLayout bottom = (LinearLayout)main.screenshotButton.getParent();
			ViewGroup root = (ViewGroup)top.getParent();
			assertSame(top, main.backButton.getParent());
			assertEquals(3, top.getChildCount());
			assertSame(root, main.webView.getParent());
			assertSame(root, bottom.getParent());
			// The bottom bar has five children; the next case clicks the first four as page
			// buttons, and the one at index 1 is a MessageButton.
			assertEquals(5, bottom.getChildCount());
			assertTrue(bottom.getChildAt(1) instanceof MessageButton);
			assertEquals(BASE + pages[page], url(main));
		}
	}

	@Test
	public void bottomButtonsLoadTheirPagesAndBackGoesBack() {
		Activity game = TestHost.init(null);
		WebNetMain main = open(game, 0).get();
		loaded(main.webView);
		// After the first load there is one history entry, so back is off.
		assertFalse(main.backButton.isEnabled());
		LinearLayout bottom = (LinearLayout)main.screenshotButton.getParent();
		String[] pages = { "center.html", "profile-self.html", "friends-list.html", "game-item-self.html" + IDS };
		for (int i = 0; i < pages.length; i++) {
			// Each click loads its page, and loaded() completes it, so history grows by one entry.
			bottom.getChildAt(i).performClick();
			assertEquals(BASE + pages[i], url(main));
			loaded(main.webView);
		}
		assertTrue(main.backButton.isEnabled());
		// History is now center, center, profile, friends, item, so the back button steps to
		// friends-list and the back key then steps to profile-self.
		main.backButton.performClick();
		assertEquals(BASE + "friends-list.html", main.webView.getUrl());
		// onKeyDown returns true, consuming the key, so the screen stays open while history
		// remains.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(BASE + "profile-self.html", main.webView.getUrl());
		assertFalse(main.isFinishing());
		((ViewGroup)main.findViewById(1)).getChildAt(1).performClick();
		// The top bar's second child, clicked just before, closes the screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuItemsLoadTheirPagesAndExitFinishes() {
		Activity game = TestHost.init(null);
		WebNetMain main = open(game, 0).get();
		RoboMenu menu = new RoboMenu(main);
		// Four items: three that load pages, then exit.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		String[] pages = { "help.html", "game-version.html", "logout.html" };
		for (int i = 0; i < pages.length; i++) {
			main.onOptionsItemSelected(menu.getItem(i));
			assertEquals(BASE + pages[i], url(main));
		}
		assertFalse(main.isFinishing());
		// The fourth item exits.
		main.onOptionsItemSelected(menu.getItem(3));
		assertTrue(main.isFinishing());
	}

	/**
	 * Native graphics mode makes the captured view draw to a real bitmap, so the compressed file
	 * holds actual JPEG bytes.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void screenshotIsSavedAsJpegAndItsPageDisablesTheButton() {
		Activity game = TestHost.init(null);
		WebNetMain main = open(game, 0).get();
		loaded(main.webView);
		assertTrue(main.screenshotButton.isEnabled());
		main.screenshotButton.performClick();
		byte[] jpeg = FileStore.readBytes("screenshots.jpeg");
		assertNotNull(jpeg);
		// FF D8 is the JPEG start-of-image marker.
		assertEquals((byte)0xFF, jpeg[0]);
		assertEquals((byte)0xD8, jpeg[1]);
		// After saving, the screen loads screenCapture.html.
		assertEquals(BASE + "screenCapture.html", url(main));
		loaded(main.webView);
		// Once that page has loaded, the screenshot button is off.
		assertFalse(main.screenshotButton.isEnabled());
	}

	@Test
	public void payFormPaidShowsSuccessAndEndsTheScreen() {
		Activity game = TestHost.init(null);
		// The sid stored here is copied into the pay URL.
		SessionStore.getInstance().put("sid", "s-42");
		WebNetInterface.BillingPoint(7, "coins");
		WebNetMain main = Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup().get();
		// goods is BillingPoint's first argument; rand comes last, so its value is left unchecked.
		assertTrue(url(main).startsWith("https://pay.example/g/android/payForm.g?cpId=1001&gameId=2002&goods=7&sid=s-42&rand="));
		// The pay screen is built with no top bar and no options menu.
		assertNull(main.backButton);
		assertFalse(main.onCreateOptionsMenu(new RoboMenu(main)));
		JavaScript page = (JavaScript)shadowOf(main.webView).getJavascriptInterface("comtencentwebnetJavaScript");
		// PayCB with "0" counts as paid: it finishes the screen and clears the pending payment.
		assertEquals("true", page.PayCB("0", "9001"));
		assertTrue(main.isFinishing());
		assertNull(WebNetMain.pendingPayment);
		// The success toast comes later, so it is polled for.
		TestHost.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void payFormLeftUnpaidClearsThePaymentWithoutSuccess() {
		Activity game = TestHost.init(null);
		// asked for by the game with no screen showing, then while one shows
		for (boolean showing : new boolean[] { false, true }) {
			// When showing, the screen is opened first and BillingPoint loads the form into it;
			// otherwise BillingPoint starts a new screen, which is built below from the game's
			// next intent.
			ActivityController<WebNetMain> screen = showing ? open(game, 0) : null;
			WebNetInterface.BillingPoint(0, "coins");
			if (!showing)
				screen = Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup();
			// sid is empty because nothing was stored in this case.
			assertTrue(url(screen.get()).contains("&goods=0&sid=&rand="));
			// Leaving the screen without PayCB drops the pending payment and clears its flag.
			screen.pause().stop().destroy();
			assertNull(WebNetMain.pendingPayment);
			assertFalse(WebNetMain.paymentPending);
			// Idles so that any queued toast would be shown before checking that no success toast
			// was.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(ShadowToast.showedToast("支付成功"));
		}
	}

	@Test
	public void downloadsAndLinksToOtherSitesOpenOutsideTheScreen() {
		Activity game = TestHost.init(null);
		WebNetMain main = open(game, 0).get();
		// An APK download is handed to another app by an ACTION_VIEW on its URL, not fetched by
		// the screen.
		shadowOf(main.webView).getDownloadListener().onDownloadStart("http://ads.example/game.apk", "agent", "", "application/vnd.android.package-archive", 1234);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://ads.example/game.apk"), view.getData());

		// the screen's pages reach the bridge: a link to another site leaves it
		WebViewClient client = shadowOf(main.webView).getWebViewClient();
		// A page under BASE is taken over and loaded into the WebView itself.
		assertTrue(client.shouldOverrideUrlLoading(main.webView, BASE + "help.html"));
		assertEquals(BASE + "help.html", url(main));
		// A link to another host is also taken over, but the WebView stays on help.html and the
		// link opens in another app.
		assertTrue(client.shouldOverrideUrlLoading(main.webView, "http://elsewhere.example/news.html"));
		assertEquals(BASE + "help.html", url(main));
		view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://elsewhere.example/news.html"), view.getData());
	}

	@Test
	public void screenOpensOnAWapNetworkWhosePreferredApnCannotBeRead() {
		Activity game = TestHost.init(null);
		// This case registers no provider for the APN table, so the preferred APN cannot be read.
		NetworkInfo wap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wap, "mTypeName", "MOBILE");
		shadowOf(wap).setExtraInfo("cmwap");
		shadowOf((ConnectivityManager)game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wap);
		try {
			assertEquals(BASE + "center.html", url(open(game, 0).get()));
			// The proxy still comes on from the cmwap network alone.
			assertTrue(HttpNetConnection.isProxyEnabled());
		} finally {
			// Restores a normal network and recomputes the proxy so later cases do not start with
			// it on.
			TestHost.setNetwork(game, true);
			HttpNetConnection.updateProxy(game);
		}
	}

	@Test
	public void preloadLoadsPagesInTurnAndStopsWhilePaused() {
		Activity game = TestHost.init(null);
		// The preload is started on another thread, so the case waits until the instance exists
		// and has reached stage 1.
		TestHost.await(() -> PreloadThread.instance != null && PreloadThread.instance.stage == 1);
		WebView preload = PreloadThread.instance.webView;
		String[] pages = { "game-item-self.html", "game-ranking.html", "game-achievement.html", "center.html", "profile-self.html",
				"friends-list.html", "profile-mygame.html" };
		// The first three pages load one after another, each after the previous load finishes.
		for (int i = 0; i < 3; i++) {
			assertEquals(BASE + pages[i], page(preload));
			loaded(preload);
		}
		// the screen pauses the preload: a finished load moves nothing on
		WebNetMain main = open(game, 0).get();
		// While the screen is open, a finished preload load does not advance it; the last URL
		// stays pages[3], the load already requested.
		loaded(preload);
		assertEquals(BASE + pages[3], page(preload));
		// the screen's own page done, the preload takes up its page again and goes on to the end
		loaded(main.webView);
		// From pages[3] on, the preload advances one page per finished load until all seven are
		// done.
		for (int i = 3; i < pages.length; i++) {
			assertEquals(BASE + pages[i], page(preload));
			loaded(preload);
		}
		// After the last page the preload clears its instance.
		TestHost.await(() -> PreloadThread.instance == null);
	}

	@Test
	public void releaseStopsThePreload() throws InterruptedException {
		TestHost.init(null);
		TestHost.await(() -> PreloadThread.instance != null && PreloadThread.instance.stage == 1);
		PreloadThread preload = PreloadThread.instance;
		WebNetInterface.Release();
		// Bounds the wait for the preload thread to five seconds.
		preload.join(5000);
		assertFalse(preload.isAlive());
		assertNull(PreloadThread.instance);
		// A load finishing after Release starts no next page.
		loaded(preload.webView);
		assertEquals(BASE + "game-item-self.html", page(preload.webView));
	}

	/** The page a URL names, without its query. */
	private static String page(WebView view) {
		Uri uri = Uri.parse(shadowOf(view).getLastLoadedUrl());
		// Every preload URL must carry isPreload=1.
		assertEquals("1", uri.getQueryParameter("isPreload"));
		return uri.getScheme() + "://" + uri.getPath();
	}
}
