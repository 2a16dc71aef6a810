package com.tencent.webnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's side of the tests: a game Activity, and what a device gives that Robolectric does
 * not (a default uncaught-exception handler, a connected network). Release ends what Init started.
 */
public final class TestHost {
	/** A game's Activity with the network up, after WebNetInterface.Init. */
	public static Activity init(WebNetEvent event) {
		Activity game = start();
		WebNetInterface.Init(game, event, 1001, 2002, "game-key");
		return game;
	}

	/** A game's Activity with the network up, before Init. */
	public static Activity start() {
		return start(Activity.class);
	}

	/** The game's own Activity, created with the network up. */
	public static <T extends Activity> T start(Class<T> type) {
		// Like the runtime, a crash ends the app.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			throw new RuntimeException(e);
		});
		ActivityController<T> game = Robolectric.buildActivity(type);
		setNetwork(game.get(), true);
		return game.setup().get();
	}

	public static void setNetwork(Context context, boolean connected) {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Runs what the worker posted to the main thread until the condition holds (10 s at most). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			WebNetGlobals.pause();
		}
	}

	/** Stops the worker and forgets the session and the update state, as a new process would. */
	public static void release() throws InterruptedException {
		TaskThread worker = WebNetGlobals.taskThread;
		if (worker != null) {
			WebNetInterface.Release();
			worker.join(5000);
		}
		if (SessionStore.getInstance() != null)
			SessionStore.getInstance().clear();
		WebNetGlobals.taskThread = null;
		WebNetGlobals.webNetMain = null;
		WebNetGlobals.currentActivity = null;
		PreloadThread.instance = null;
		UpdateState.instance = null;
		WebNetMain.pendingPayment = null;
		WebNetMain.pendingPayParam = null;
		WebNetMain.paymentPending = false;
	}
}
