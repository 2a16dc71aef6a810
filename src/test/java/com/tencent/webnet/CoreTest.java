/*
 * Drives the SDK core from TestHost game activities. init starts the worker thread and fills
 * WebNetGlobals; Notifier posts toasts and dialogs to the main looper; SessionStore saves values
 * and a record that a new instance reads back. The bridge reports terminal and GPS data as JSON,
 * and HttpNetConnection chooses a proxy from the active network and the preferred APN. Work posted
 * to another thread only appears after the main looper idles, so each case either idles it or
 * polls with TestHost.await before checking.
 */
package com.tencent.webnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The SDK's core as a game drives it, on Robolectric: worker, notifier, store, bridge, proxy. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
	@After
	public void tearDown() throws InterruptedException {
		// Runs after every case, including those that already called Release.
		TestHost.release();
	}

	@Test
	public void initStartsTheWorkerWhichRunsAQueuedTaskAndReleaseEndsIt() throws Exception {
		Activity game = TestHost.init(null);
		// init registers the game activity and puts the session store singleton and a notifier
		// into WebNetGlobals.
		assertSame(game, WebNetGlobals.getCurrentActivity());
		assertSame(SessionStore.getInstance(), WebNetGlobals.sessionManager);
		assertNotNull(WebNetGlobals.notifier);
		TaskThread worker = WebNetGlobals.taskThread;
		assertTrue(worker.isAlive());

		// Queued for the worker, which answers with a not-available dialog; await polls because
		// the dialog is posted from the worker thread.
		WebNetInterface.GetScore(7, "level-1");
		TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("获取积分功能不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		WebNetInterface.Release();
		// Waits at most five seconds for the worker to end after Release.
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	@Test
	public void eachResultPostShowsItsTextOnTheMainThread() {
		TestHost.init(null);
		Notifier notifier = WebNetGlobals.notifier;

		// shown() idles the main looper after each post, so each text is the toast that post
		// produced.
		assertEquals("上传积分成功", shown(() -> notifier.postScoreResult(payload(0))));
		assertEquals("网络没有链接！将在下次登录后上传积分", shown(() -> notifier.postScoreResult(payload(WebNetEvent.Error_Type_Connect))));
		assertEquals("您没有登录！将在下次登录后上传成就", shown(() -> notifier.postAchievementResult(payload(WebNetEvent.SERVER_RET_NOT_LOGIN))));
		// A plain code 5, with no named constant, still maps to its own text.
		assertEquals("网络拥堵！请稍候", shown(() -> notifier.postAchievementResult(payload(5))));
		assertEquals("上传数据成功", shown(() -> notifier.postStatus(0, "param")));
		assertEquals("获取数据成功", shown(() -> notifier.postNotice(0, "saved data")));
		assertEquals("支付成功", shown(() -> notifier.postResult(3, WebNetEvent.BillingPoint_Event_OK, "param")));
		assertEquals("欢迎回来", shown(() -> notifier.postTitle("欢迎回来")));

		// Toasts are counted rather than read, since the latest toast still holds the earlier
		// success text.
		int count = ShadowToast.shownToastCount();
		notifier.postResult(3, WebNetEvent.BillingPoint_Event_Error, "param");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("a failed payment shows no toast", count, ShadowToast.shownToastCount());
	}

	@Test
	public void notAvailableDialogsCarryAButtonThatDismissesThem() {
		TestHost.init(null);
		Notifier notifier = WebNetGlobals.notifier;

		// Code 7 gives the score text and code 8 in the Alt call gives the achievement text, the
		// same score text GetScore(7, ...) produced through the worker.
		notifier.postDialogCallback(WebNetEvent.FUNCTION_NA, 7, 0, "param");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("QQ游戏中心", shadowOf(dialog).getTitle().toString());
		assertEquals("获取积分功能不可用", shadowOf(dialog).getMessage().toString());
		// performClick returns true only when a click listener is set, so this also checks that
		// the button has one.
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		notifier.postDialogCallbackAlt(WebNetEvent.FUNCTION_NA, 8, 0, "param");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("获取成就功能不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void storeKeepsValuesAndRecordAcrossReloadAndResetEmptiesTheRecord() {
		TestHost.init(null);
		SessionStore store = WebNetGlobals.sessionManager;
		// A fresh store answers "false" for isUpdate before any put.
		assertEquals("false", store.get("isUpdate"));
		store.put("uin", "10086");
		store.addRecordPair(7, 300);
		store.addRecordFlag(3);
		store.addRecordName("private data");
		// The next getInstance returns a new object, so the values checked below must have been
		// saved and read back, not kept in memory.
		store.clear();

		SessionStore reloaded = SessionStore.getInstance();
		assertNotSame(store, reloaded);
		assertEquals("10086", reloaded.get("uin"));
		Registry record = reloaded.getRecord();
		// addRecordPair(7, 300) becomes the first VersionStamp, with code 7 and version 300.
		VersionStamp version = (VersionStamp)record.versions.get(0);
		assertEquals(7, version.code);
		assertEquals(300, version.version);
		assertEquals(3, ((EntryStamp)record.entries.get(0)).code);
		assertEquals("private data", record.tag);

		reloaded.resetRecord();
		// Cleared again so the next getInstance reads the reset state.
		reloaded.clear();
		record = SessionStore.getInstance().getRecord();
		assertNull(record.versions);
		assertNull(record.entries);
		assertEquals("", record.tag);
		// resetRecord empties only the record; plain values such as uin remain.
		assertEquals("10086", SessionStore.getInstance().get("uin"));
	}

	@Test
	public void bridgeGivesTerminalAndGpsInfoAsJson() throws Exception {
		TestHost.init(null);
		JavaScript bridge = new JavaScript(true);

		JSONObject term = new JSONObject(bridge.GetTermInfo());
		assertEquals("Android", term.getString("OSName"));
		assertEquals(Build.VERSION.RELEASE, term.getString("OSVer"));

		Location fix = new Location("gps");
		fix.setLatitude(22.5);
		fix.setLongitude(114.25);
		// The fix goes straight to the listener; GetGpsInfo then reports longitude as iX and
		// latitude as iY, as text.
		new LocationUpdateListener().onLocationChanged(fix);
		JSONObject gps = new JSONObject(bridge.GetGpsInfo());
		assertEquals("114.25", gps.getString("iX"));
		assertEquals("22.5", gps.getString("iY"));
		for (String key : new String[] {"iMCC", "iMNC", "iLAC", "iCellId"})
			gps.getInt(key);
		gps.getString("clientIp");
		gps.getString("wifiMac");

		// Without a worker there is no location handler, and zeros are given.
		TaskThread worker = WebNetGlobals.taskThread;
		// Release ends the worker, and the join bounds the wait to five seconds, so GetGpsInfo
		// then runs without one.
		WebNetInterface.Release();
		worker.join(5000);
		gps = new JSONObject(bridge.GetGpsInfo());
		assertEquals("0", gps.getString("iX"));
		assertEquals(0, gps.getInt("iCellId"));
		assertEquals("", gps.getString("clientIp"));
	}

	@Test
	public void proxyIsOnForCmwapWithThePreferredApnAndOffOnWifi() {
		Activity game = TestHost.start();
		// Registers PreferApn under the "telephony" authority, where the preferred APN is read.
		Robolectric.setupContentProvider(PreferApn.class, "telephony");
		try {
			setNetwork(game, ConnectivityManager.TYPE_MOBILE, "MOBILE", "cmwap");
			HttpNetConnection.updateProxy(game);
			assertTrue(HttpNetConnection.isProxyEnabled());
			// Host and port come from the row PreferApn returns.
			assertEquals("10.0.0.172", HttpNetConnection.getProxyHost());
			assertEquals("80", HttpNetConnection.getProxyPort());
		} finally {
			// Restores Wi-Fi and reruns updateProxy in finally, so the proxy is off again even
			// when an assertion above fails; the last assertion checks this.
			setNetwork(game, ConnectivityManager.TYPE_WIFI, "WIFI", null);
			HttpNetConnection.updateProxy(game);
		}
		assertFalse(HttpNetConnection.isProxyEnabled());
	}

	/** The preferred APN table of a device on a WAP gateway. */
	public static class PreferApn extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query returns the same single cmwap row, whatever the URI or selection.
			MatrixCursor cursor = new MatrixCursor(new String[] {"apn", "proxy", "port"});
			cursor.addRow(new Object[] {"cmwap", "10.0.0.172", "80"});
			return cursor;
		}
		/**
		 * The write and type methods do nothing; only query is used.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** A connected network with the type name and APN a device reports (Robolectric's has no type name). */
	private static void setNetwork(Context context, int type, String typeName, String apn) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		// Set by reflection because the type name has no setter on Robolectric's NetworkInfo.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		// The APN name is carried in the network's extra info.
		shadowOf(info).setExtraInfo(apn);
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(info);
	}

	private static Payload payload(int kind) {
		Payload payload = new Payload();
		// kind is a short, so the int is narrowed; the codes used here fit.
		payload.kind = (short)kind;
		return payload;
	}

	private static String shown(Runnable post) {
		// Runs the post on the test thread, then idles the main looper so the toast it queued is
		// shown before its text is read.
		post.run();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
