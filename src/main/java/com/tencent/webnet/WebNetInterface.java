/*
 * Static entry points that fill WebNetGlobals and turn each game call into a numbered Json task.
 * pushTask takes a task from the shared TaskThread, appends the arguments in order and queues it,
 * while GotoWeb and BillingPoint start WebNetMain from the current activity.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * The start a game calls. Init must come first; every other call queues a task on the worker
 * thread that Init creates, or opens the game-center screen.
 */
public final class WebNetInterface
{
	public static void Init(Activity activity, WebNetEvent event, int cpId, int gameId, String gameKey)
	{
		// The globals are set before the task thread is created and the first tasks are queued,
		// since every other method here reads the task thread or the current activity set at this
		// point.
		WebNetGlobals.currentActivity = activity;
		WebNetGlobals.webNetEvent = event;
		WebNetGlobals.dataInit = new DataInit(cpId, gameId, gameKey);
		WebNetGlobals.sdkVersion = Build.VERSION.SDK;
		WebNetGlobals.osName = "Android";
		WebNetGlobals.osVersion = Build.VERSION.RELEASE;
		WebNetGlobals.sessionManager = SessionStore.getInstance();
		WebNetGlobals.notifier = new Notifier();
		WebNetGlobals.taskThread = new TaskThread();
		// Task 10 is queued every time, and task 15 only when the session store is not dirty.
		pushTask(10);
		if (!WebNetGlobals.sessionManager.isDirty())
			pushTask(15);
	}

	public static void GotoWeb(int page)
	{
		// The page is kept in a static, so BillingPoint can reopen the screen on the last page
		// chosen.
		WebNetMain.pageType = page;
		Activity activity = WebNetGlobals.getCurrentActivity();
		activity.startActivity(new Intent(activity, WebNetMain.class));
	}

	public static void UpdateScore(int id, int score, String param)
	{
		// UpdateScore(1, 4200, "") queues task 2 with the values 1, 4200 and "" in that order.
		pushTask(2, Integer.valueOf(id), Integer.valueOf(score), param);
	}

	public static void GetScore(int id, String param)
	{
		pushTask(3, Integer.valueOf(id), param);
	}

	public static void UpdateAchievement(int id, String param)
	{
		pushTask(4, Integer.valueOf(id), param);
	}

	public static void GetAchievement(int id, String param)
	{
		pushTask(5, Integer.valueOf(id), param);
	}

	public static void SavePrivateData(String data, String param)
	{
		pushTask(7, data, param);
	}

	public static void GetPrivateData(String param)
	{
		pushTask(8, param);
	}

	public static void BillingPoint(int goods, String param)
	{
		// The payment task is created but not queued here; it goes to WebNetMain together with the
		// param.
		Json payment = WebNetGlobals.taskThread.createTask(12);
		payment.addValue(Integer.valueOf(goods));
		// This is read before setPendingPayment, so a game center that is already showing is not
		// started a second time.
		boolean showing = WebNetGlobals.webNetMain != null;
		WebNetMain.setPendingPayment(payment, param);
		if (!showing)
			GotoWeb(WebNetMain.pageType);
	}

	public static void Release()
	{
		// Stops the worker thread; only a later Init creates a new one.
		WebNetGlobals.taskThread.stopTask();
	}

	protected static boolean isNetworkUnavailable()
	{
		ConnectivityManager manager = (ConnectivityManager)WebNetGlobals.getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, or one that is not connected, counts as unavailable.
		return info == null || !info.isConnected();
	}

	private static void pushTask(int state, Object... values)
	{
		Json task = WebNetGlobals.taskThread.createTask(state);
		for (Object value : values)
			task.addValue(value);
		WebNetGlobals.taskThread.pushTask(task);
	}
}
