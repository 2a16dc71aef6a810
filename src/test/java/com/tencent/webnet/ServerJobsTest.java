/*
 * Runs each SDK job against a local GameCenterServer and checks what it recorded. Before each test
 * the server is started on a free loopback port and named as the HTTP proxy through the standard
 * system properties, so HTTP clients that honour them send their requests there. Each test drives
 * WebNetInterface or the JavaScript page bridge, then polls with TestHost.await, which also runs
 * what was posted to the main looper. Assertions read the recorded Calls, the server's Player for
 * the stored uin, and the SessionStore. After each test the worker is stopped and the statics are
 * cleared, so the next test starts as a fresh process would.
 */
package com.tencent.webnet;

import static gamecenter.GameCenterServer.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.sun.net.httpserver.HttpServer;

import gamecenter.GameCenterServer;
import gamecenter.GameCenterServer.Call;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job the SDK does with the game-center server, started as a game or a page starts it,
 * against the stand-in in stubs/gamecenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	/**
	 * Answers true for every event id and session.
	 */
	private final WebNetEvent event = (id, session) -> true;
	private GameCenterServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameCenterServer().start();
		System.setProperty("http.proxyHost", "localhost");
		// server.port() is the port of the first listener, the one opened by start().
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() throws Exception {
		// Joining the worker while the server still answers lets any request in flight complete;
		// only then is the listener stopped.
		TestHost.release();
		server.stop();
		// Cleared so that later tests in the same JVM do not send traffic to a port that is now
		// closed.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Init, then waits until the worker has run its first tasks (10, 15, 12, 9). */
	private Activity signIn() {
		// The count is taken first because some tests sign in twice against the same server, and
		// the second sign-in must wait for a report beyond those already recorded.
		int reported = server.calls("reportPlayerGame").size();
		Activity game = TestHost.init(event);
		TestHost.await(() -> server.calls("reportPlayerGame").size() > reported);
		return game;
	}

	private static String stored(String key) {
		return (String)SessionStore.getInstance().get(key);
	}

	private static void awaitToast(String text) {
		TestHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private GameCenterServer.Player player() {
		// Returns null when the server issued no player for that uin.
		return server.player(stored("uin"));
	}

	private static WebNetMain openCenter(Activity game) {
		// GotoWeb starts an Activity through the game's context; the Intent it started is taken
		// from the shadow and built as a WebNetMain with setup(), which takes it through create,
		// start and resume.
		WebNetInterface.GotoWeb(0);
		return Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	@Test
	public void initSignsInAndReportsTheInstall() {
		signIn();
		Call update = server.calls("update").get(0);
		// 2002 and "game-key" are the arguments TestHost.init passes to Init.
		assertEquals(2002, (int)field(update.request, "gameId"));
		assertEquals("game-key", field(update.request, "gameKey"));
		assertEquals(field(update.reply, "sid"), stored("sid"));
		// The server gives the first unknown uin 10001 + players.size(), which is 10001 + 0 here.
		assertEquals("10001", stored("uin"));
		assertEquals("玩家10001", stored("nickName"));
		// "欢迎你，" is the prefix the server uses for a uin it did not already know.
		awaitToast("欢迎你，玩家10001");
		assertEquals("10001", field(server.calls("reportPlayerGame").get(0).request, "uin"));
		assertEquals(1, server.calls("reportInstall").size());
		// Init reads the flag from storage on the next start, so it has to be stored.
		assertTrue(((SessionStore)FileStore.readObject("mysql")).isDirty());
	}

	@Test
	public void scoreAndAchievementUploads() {
		signIn();
		WebNetInterface.UpdateScore(1, 4200, "");
		awaitToast("上传积分成功");
		WebNetInterface.UpdateAchievement(7, "");
		awaitToast("上传成就成功");
		// The map's keys are Short, so the key must be cast; an int key would be boxed as Integer
		// and the lookup would give null.
		assertEquals(4200, (int)player().scores.get((short)1));
		assertTrue(player().achievements.contains((short)7));
	}

	@Test
	public void scoreWithoutSidIsKeptAndResentAfterTheNextLogin() throws Exception {
		signIn();
		JavaScript page = new JavaScript(true);
		// Emptying sid and uin through the page bridge makes the SDK treat the player as signed
		// out.
		page.SetData("sid", "");
		page.SetData("uin", "");
		WebNetInterface.UpdateScore(2, 300, "");
		awaitToast("您没有登录！将在下次登录后上传积分");
		// The kept score is stored as a VersionStamp: code holds the score id (2) and version
		// holds the value (300).
		VersionStamp kept = (VersionStamp)SessionStore.getInstance().getRecord().versions.get(0);
		assertEquals(2, kept.code);
		assertEquals(300, kept.version);

		TestHost.release();
		TestHost.init(event);
		// versions goes back to null once the kept score has been sent after the new sign-in.
		TestHost.await(() -> SessionStore.getInstance().getRecord().versions == null);
		assertEquals(300, (int)player().scores.get((short)2));
	}

	@Test
	public void getScoreAndGetAchievementShowTheNotAvailableDialog() {
		signIn();
		// GetScore and GetAchievement are answered by a local dialog, so the updateData count must
		// stay unchanged (checked at the end).
		int sent = server.calls("updateData").size();
		WebNetInterface.GetScore(1, "");
		TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("QQ游戏中心", shadowOf(dialog).getTitle());
		assertEquals("获取积分功能不可用", shadowOf(dialog).getMessage());
		WebNetInterface.GetAchievement(1, "");
		// Waits for a different dialog instance, not just for any dialog.
		TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		assertEquals("获取成就功能不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(sent, server.calls("updateData").size());
	}

	@Test
	public void privateDataSavedIsGivenBack() {
		signIn();
		WebNetInterface.SavePrivateData("level=3;coins=120", "");
		awaitToast("上传数据成功");
		WebNetInterface.GetPrivateData("");
		awaitToast("获取数据成功");
		assertEquals("level=3;coins=120", player().privateData);
		// The first getGamePrivateData reply carries the text stored by the earlier save.
		assertEquals("level=3;coins=120", field(server.calls("getGamePrivateData").get(0).reply, "value"));
	}

	@Test
	public void networkDownWaitsAndSendsOnceBack() throws Exception {
		Activity game = signIn();
		TestHost.setNetwork(game, false);
		WebNetInterface.UpdateScore(3, 90, "");
		// A fixed sleep is used because the condition here is that nothing arrives, and await
		// cannot wait for an absence.
		Thread.sleep(500);
		assertTrue(server.calls("updateData").isEmpty());
		TestHost.setNetwork(game, true);
		awaitToast("上传积分成功");
		assertEquals(90, (int)player().scores.get((short)3));
	}

	@Test
	public void gameCenterScreenReportsTheDevicePosition() {
		// Starts without Init so the location and phone shadows are filled before the SDK reads
		// them.
		Activity game = TestHost.start();
		LocationManager locations = (LocationManager)game.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLongitude(116.397);
		fix.setLatitude(39.908);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		TelephonyManager phone = (TelephonyManager)game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		// The asserts below expect mcc 460 and mnc 1 from the first five digits of this IMSI (460
		// and 01).
		shadowOf(phone).setSubscriberId("460011234567890");
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(4120, 5021);
		shadowOf(phone).setCellLocation(cell);
		// The same ids as TestHost.init, called directly because the shadows had to be set up
		// first.
		WebNetInterface.Init(game, event, 1001, 2002, "game-key");
		TestHost.await(() -> server.calls("reportPlayerGame").size() > 0);

		openCenter(game);
		// The GPS report is sent only after the game-center screen opens, so the wait comes after
		// openCenter.
		TestHost.await(() -> server.calls("ReportPlayerGps").size() > 0);
		Object gps = field(server.calls("ReportPlayerGps").get(0).request, "gpsInfo");
		assertEquals("116.397", field(gps, "xCoord"));
		assertEquals("39.908", field(gps, "yCoord"));
		assertEquals(460, (short)field(gps, "mcc"));
		assertEquals(1, (short)field(gps, "mnc"));
		assertEquals(4120, (short)field(gps, "lac"));
		assertEquals(5021, (short)field(gps, "cellId"));
	}

	@Test
	public void pageBridgeJobs() throws Exception {
		// The server also answers at ads.example port 80, so requests sent straight to that host
		// are recorded too.
		server.listen(new InetSocketAddress(InetAddress.getByName("ads.example"), 80));
		Activity game = signIn();
		WebNetMain center = openCenter(game);
		JavaScript page = new JavaScript(true);

		// Starts and ends with the JPEG start and end markers, FF D8 and FF D9.
		byte[] screenshot = {(byte)0xFF, (byte)0xD8, 1, 2, 3, (byte)0xFF, (byte)0xD9};
		FileStore.writeBytes("screenshots.jpeg", screenshot);
		// The page hands its URL on as the service URL's suffix, as screenCapture.html does.
		page.SyncMicroblogging("看我的分数", "&url=" + Uri.encode(center.baseUrl + "screenCapture.html"));
		awaitToast("同步微博成功");
		assertArrayEquals(screenshot, player().image);
		assertEquals("看我的分数", player().message);
		// The server URL-decodes query values, so the recorded url is the plain page address.
		assertEquals(center.baseUrl + "screenCapture.html", server.calls("updateImg").get(0).query.get("url"));

		String sid = stored("sid");
		page.HadDownload("1001", "2002");
		Map<String, String> query = server.calls("j_down").get(0).query;
		// Map equality means the download report must carry exactly these three parameters and
		// nothing more.
		assertEquals(Map.of("sid", sid, "cpId", "1001", "gameId", "2002"), query);
		// a post with parameters sends them as a form
		HttpServer form = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A one-element array lets the handler lambda hand the body back to the test.
		String[] body = new String[1];
		form.createContext("/", exchange -> {
			body[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// A length of 0 selects a chunked response with no fixed length.
			exchange.sendResponseHeaders(200, 0);
			exchange.close();
		});
		form.start();
		// Form encoding turns the space in "s 1" into "+".
		new HttpNetConnection().post("http://localhost:" + form.getAddress().getPort() + "/form", List.of(new BasicNameValuePair("sid", "s 1")));
		form.stop(0);
		assertEquals("sid=s+1", body[0]);

		page.Login();
		// Login clears the uin at once; the sign-in it starts then sends a second player-game
		// report.
		assertEquals("", stored("uin"));
		TestHost.await(() -> server.calls("reportPlayerGame").size() == 2);
	}

	@Test
	public void errorsAndCrashesReachReportBug() {
		signIn();
		WebNetLog.reportError("score table broken", null);
		// There is no await, so reportBug must already be recorded when reportError returns.
		assertTrue(((String)field(server.calls("reportBug").get(0).request, "bugInfo")).contains("score table broken"));

		// install takes over the default handler that TestHost.start set; that earlier handler
		// rethrows wrapped in a RuntimeException.
		CrashReporter.install();
		RuntimeException crash = new IllegalStateException("boom");
		try {
			// Calls the installed handler directly; it reports the crash, then passes it to the
			// earlier handler, which throws.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			fail("the previous handler ends the app");
		} catch (RuntimeException passedOn) {
			assertSame(crash, passedOn.getCause());
		}
		// Throwable.toString gives "java.lang.IllegalStateException: boom", which contains the
		// expected text.
		assertTrue(((String)field(server.calls("reportBug").get(1).request, "bugInfo")).contains("IllegalStateException: boom"));
	}

	@Test
	public void newerHtmlPackageIsDownloadedThenTakenIntoUseAtTheNextStart() throws Exception {
		// Set before sign-in so the update reply announces version 2 together with the package
		// URL.
		server.setPackage(2, Map.of("center.html", "<title>v2</title>"));
		Activity game = signIn();
		File files = game.getFilesDir();
		// On the first start the package is only unpacked into htmltemp; html does not exist yet.
		assertTrue(new File(files, "htmltemp/center.html").exists());
		assertFalse(new File(files, "html").exists());

		TestHost.release();
		signIn();
		// Only one download: the second start moves htmltemp to html instead of fetching the
		// package again.
		assertEquals(1, server.calls("package").size());
		assertFalse(new File(files, "htmltemp").exists());
		assertEquals("<title>v2</title>", Files.readString(new File(files, "html/center.html").toPath()));
		WebNetMain center = openCenter(game);
		assertEquals("file:///" + files + "/html/center.html", shadowOf(center.webView).getLastLoadedUrl());
		assertTrue(shadowOf(center.webView).wasClearCacheCalled());
		assertTrue(shadowOf(center.webView).wasClearHistoryCalled());
	}

	@Test
	public void htmlPackageCutOffInsideAnEntryIsDropped() throws Exception {
		// The 3000 joined numbers make one large entry, so its data takes up most of the archive
		// and cutting at half its length ends inside that entry.
		server.setPackage(2, Map.of("center.html", IntStream.range(0, 3000).mapToObj(Integer::toString).collect(Collectors.joining(","))));
		Field zip = GameCenterServer.class.getDeclaredField("packageZip");
		zip.setAccessible(true);
		byte[] whole = (byte[])zip.get(server);
		zip.set(server, Arrays.copyOf(whole, whole.length / 2));
		Activity game = signIn();
		assertEquals(1, server.calls("package").size());
		assertFalse(new File(game.getFilesDir(), "htmltemp").exists());
		// cachedVersion stays 0 because the cut download is not recorded.
		assertEquals(0, ((UpdateState)FileStore.readObject(WebNetGlobals.CONFIG_FILE_NAME)).cachedVersion);
	}

	@Test
	public void htmlPackageNotNewerClearsThePendingDownload() throws Exception {
		server.setPackage(2, Map.of("center.html", "<title>v2</title>"));
		Activity game = signIn();
		// The reference is kept because only Release is called here; the session and UpdateState
		// are left as they were in this process.
		TaskThread worker = WebNetGlobals.taskThread;
		WebNetInterface.Release();
		worker.join(5000);
		// The game starts the SDK again in the same process; the server announces the same version.
		signIn();
		// The second update announces the same version 2, which is not newer, so nothing is
		// fetched and the pending download is removed.
		assertEquals(1, server.calls("package").size());
		assertFalse(new File(game.getFilesDir(), "htmltemp").exists());
		assertFalse(new File(game.getFilesDir(), "html").exists());
		UpdateState state = (UpdateState)FileStore.readObject(WebNetGlobals.CONFIG_FILE_NAME);
		// Both versions fall back to 0, so neither the pending nor the installed package is
		// counted.
		assertEquals(0, state.localVersion);
		assertEquals(0, state.cachedVersion);
	}
}
