/*
 * Opens the game-center screen from a test game activity and calls the JavaScript bridge object
 * registered on its WebView directly, as a page's script would. Installed apps and a camera
 * activity are staged in Robolectric's package manager, and results are read off the screen
 * activity, its WebView and the toasts. setUp has to call TestHost.init before GotoWeb, because
 * the screen is built from the intent the game activity started.
 */
package com.tencent.webnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The JavaScript bridge, each method called as a page of the game-center screen calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	/**
	 * The asset folder that ToPage resolves relative page names against.
	 */
	private static final String BASE = "file:///android_asset/html/";

	private WebNetMain main;
	private JavaScript page;
	private ShadowPackageManager packages;

	@Before
	public void setUp() {
		Activity game = TestHost.init(null);
		// Page 0 is the center page, as ScreenTest's page table shows.
		WebNetInterface.GotoWeb(0);
		// GotoWeb only starts an intent on the game activity; building WebNetMain from that intent
		// brings the screen up through setup.
		main = Robolectric.buildActivity(WebNetMain.class, shadowOf(game).getNextStartedActivity()).setup().get();
		// The bridge instance the screen registered under this name, the same one its pages call.
		page = (JavaScript)shadowOf(main.webView).getJavascriptInterface("comtencentwebnetJavaScript");
		// Used by install and the camera case to stage packages and activities.
		packages = shadowOf(main.getPackageManager());
	}

	@After
	public void tearDown() throws InterruptedException {
		// Runs after every case, pairing with TestHost.init in setUp.
		TestHost.release();
	}

	/** An installed app, with a launcher activity when launcher is true. */
	private ComponentName install(String name, int versionCode, boolean launcher) {
		// versionCode is what GetApkVersion reports back as a string.
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.versionCode = versionCode;
		packages.installPackage(info);
		// The activity is named after the package plus ".Start"; it is returned so RunApk cases
		// can compare the component that was started.
		ComponentName start = new ComponentName(name, name + ".Start");
		if (launcher) {
			// MAIN plus LAUNCHER is what a launch intent resolves against; a package installed
			// without it still counts for CheckApk.
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			packages.addActivityIfNotPresent(start);
			packages.addIntentFilterForActivity(start, filter);
		}
		return start;
	}

	@Test
	public void dataIsKeptAndTheSdkAnswers() {
		page.SetData("nickName", "ann");
		assertEquals("ann", page.GetData("nickName"));
		// A key that was never set yields "", not null.
		assertEquals("", page.GetData("never-set"));
		assertEquals("true", page.IsAndriodSDK());
		assertEquals("V2.0_20110815140953", page.GetBuildVersion());
	}

	@Test
	public void installedAppsAreFoundWithTheirVersion() {
		install("com.example.racer", 42, false);
		assertEquals("1", page.CheckApk("com.example.racer"));
		assertEquals("0", page.CheckApk("com.example.absent"));
		// The array form answers one digit per package, in order: racer 1, absent 0, the screen's
		// own package 1, giving "101".
		assertEquals("101", page.CheckApk(new String[] { "com.example.racer", "com.example.absent", main.getPackageName() }));
		assertEquals("42", page.GetApkVersion("com.example.racer"));
		// A missing package reports version "0".
		assertEquals("0", page.GetApkVersion("com.example.absent"));
	}

	@Test
	public void runApkStartsAnotherAppAndEndsTheScreenForThisOne() {
		ComponentName racer = install("com.example.racer", 1, true);
		// A package that is not installed gives "false", and nothing is started.
		assertEquals("false", page.RunApk("com.example.absent"));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("true", page.RunApk("com.example.racer"));
		assertEquals(racer, shadowOf(main).getNextStartedActivity().getComponent());
		// Starting another app leaves this screen open.
		assertFalse(main.isFinishing());
		// Naming the game's own package finishes the screen instead.
		assertEquals("true", page.RunApk(main.getPackageName()));
		assertTrue(main.isFinishing());
	}

	@Test
	public void runSelfEndsTheScreen() {
		assertEquals("true", page.RunSelf());
		assertTrue(main.isFinishing());
	}

	@Test
	public void toPageLoadsRelativeAndFileUrls() {
		assertEquals("true", page.ToPage("help.html"));
		// A relative name is prefixed with BASE.
		assertEquals(BASE + "help.html", shadowOf(main.webView).getLastLoadedUrl());
		// A file URL is loaded unchanged.
		assertEquals("true", page.ToPage("file:///data/html/center.html"));
		assertEquals("file:///data/html/center.html", shadowOf(main.webView).getLastLoadedUrl());
	}

	@Test
	public void showMessageToasts() {
		page.ShowMessage("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearHistoryDisablesTheBackButton() {
		// Two completed loads give two history entries, so back has somewhere to go and is
		// enabled.
		ScreenTest.loaded(main.webView);
		page.ToPage("help.html");
		ScreenTest.loaded(main.webView);
		assertTrue(main.backButton.isEnabled());
		page.ClearHistory();
		// Runs the work queued on the main looper before the button state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.backButton.isEnabled());
		assertFalse(main.webView.canGoBack());
	}

	@Test
	public void haveCameAnswersWhetherACameraCanBeAsked() {
		// No activity handles image capture yet.
		assertEquals("false", page.HaveCame());
		ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
		IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		// An activity needs the DEFAULT category to match an implicit intent; without it the
		// camera would still not be found.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addActivityIfNotPresent(camera);
		packages.addIntentFilterForActivity(camera, filter);
		assertEquals("true", page.HaveCame());
	}
}
