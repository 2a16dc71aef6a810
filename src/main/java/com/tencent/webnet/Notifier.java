/*
 * Moves UI work from background code onto the main thread. Each post method fills an
 * android.os.Message with a what code from the table below, two int args and an object, and sends
 * it to the NotifierHandler built over the main looper. Progress dialogs and toasts are shown
 * against WebNetGlobals' current activity, and showToast closes any open dialog first.
 * postSmsResult also calls the event callback directly when WebNetGlobals.ready is false, and
 * posts its message as well.
 */
package com.tencent.webnet;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class Notifier {
	/**
	 * The dialog on screen, or null; dismissProgress resets it to null, so repeated dismissals do
	 * nothing.
	 */
	ProgressDialog progressDialog;
	/**
	 * The what values of the post methods. They must stay in step with NotifierHandler.
	 */
	private static int MSG_PRE_REQUEST = 0;
	private static int MSG_REQUEST = 1;
	private static int MSG_PRE_DIALOG = 2;
	private static int MSG_DIALOG = 3;
	private static int MSG_PRE_LONG_REQUEST = 4;
	private static int MSG_LONG_REQUEST = 5;
	private static int MSG_PRE_DIALOG_ALT = 6;
	private static int MSG_DIALOG_ALT = 7;
	private static int MSG_PRE_NOTICE = 8;
	private static int MSG_NOTICE = 9;
	private static int MSG_PRE_STATUS = 10;
	private static int MSG_STATUS = 11;
	private static int MSG_PRE_RESULT = 12;
	private static int MSG_RESULT = 13;
	private static int MSG_PRE_SMS_RESULT = 14;
	private static int MSG_SMS_RESULT = 15;
	private static int MSG_FINISH = 16;
	private static int MSG_PROGRESS_FLAG = 17;
	private static int MSG_TITLE = 18;
	
    /**
     * User-facing Chinese texts for dialog titles and messages.
     */
    static final String TEXT_GAME_CENTER = "QQ游戏中心";
    static final String TEXT_NO_NETWORK = "网络没有链接！将在下次登录后";
    static final String TEXT_NOT_LOGGED_IN = "您没有登录！将在下次登录后";
    private static final String TEXT_ENTERING_CENTER = "正在进入游戏中心，请稍候。";
    private static final String TEXT_UPLOADING = "正在上传数据，请稍候。";
    private static final String TEXT_FETCHING = "正在获取数据，请稍候。";
    static final String TEXT_CONNECT_CENTER = "连接游戏中心";
    static final String TEXT_UPLOAD_SCORE = "上传积分";
    static final String TEXT_FETCH_SCORE = "获取积分";
    static final String TEXT_UPLOAD_ACHIEVEMENT = "上传成就";
    static final String TEXT_FETCH_ACHIEVEMENT = "获取成就";
    static final String TEXT_UPLOAD_DATA = "上传数据";
    static final String TEXT_FETCH_DATA = "获取数据";
    static final String TEXT_PAY = "支付";
    static final String TEXT_SUCCESS = "成功";
    static final String TEXT_NETWORK_BUSY = "网络拥堵！请稍候";

	/**
	 * Bound to the main looper, so messages sent from any thread are handled on the UI thread in
	 * the order they are queued.
	 */
	Handler handler;
	
	protected Notifier() {
		super();
		this.handler = new NotifierHandler(this, Looper.getMainLooper());
	}
	
	private void showProgress(final String title, final String message) {
		// Must run on the main thread since it creates a dialog; the final true makes the progress
		// indeterminate.
		this.progressDialog = ProgressDialog.show(WebNetGlobals.getCurrentActivity(), title, message, true);
	}
	
	protected final void dismissProgress() {
		if(this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}
	
	/**
	 * Closes any progress dialog first. Alpha 0xB2 is 178 of 255, about 70% opaque.
	 */
	protected void showToast(final String s) {
		this.dismissProgress();
		Toast toast = Toast.makeText(WebNetGlobals.getCurrentActivity(), s, Toast.LENGTH_SHORT);
		View view = toast.getView();
		view.getBackground().setAlpha(0xB2);
		toast.setView(view);
		toast.show();
	}
	
	/**
	 * arg1 is always -103 and only j is forwarded. i, k and s are not sent. The
	 * DismissClickListener travels in obj.
	 */
	protected final void postDialogCallback(final int i, final int j, final int k, final String s) {
		DismissClickListener task = new DismissClickListener(this);
		Message message = new Message();
		message.what = MSG_DIALOG;
		message.arg1 = WebNetEvent.FUNCTION_NA;
		message.arg2 = j;
		message.obj = task;
		this.handler.sendMessage(message);
	}
	
	/**
	 * Same as postDialogCallback, but it uses what 7 and carries a DismissClickListener in obj.
	 */
	protected final void postDialogCallbackAlt(final int i, final int j, final int k, final String s) {
		DismissClickListener task = new DismissClickListener(this);
		Message message = new Message();
		message.what = MSG_DIALOG_ALT;
		message.arg1 = WebNetEvent.FUNCTION_NA;
		message.arg2 = j;
		message.obj = task;
		this.handler.sendMessage(message);
	}
	
	protected final void postResult(final int i, final int j, final String s) {
		Message message = new Message();
		message.what = MSG_RESULT;
		message.arg1 = i;
		message.arg2 = j;
		// i and j travel in arg1 and arg2, the text in obj.
		message.obj = s;
		this.handler.sendMessage(message);
	}
	
	protected final void postSmsResult(final int i, final String s) {
		// When not ready, the callback fires here first and the message is still posted afterward.
		if(!WebNetGlobals.ready) {
            WebNetGlobals.webNetEvent.SendSMSCB(i, s);
		}
		Message message = new Message();
		message.what = MSG_SMS_RESULT;
		message.arg1 = i;
		message.obj = s;
		this.handler.sendMessage(message);
	}
	
	protected final void postNotice(final int i, final String s) {
		Message message = new Message();
		message.what = MSG_NOTICE;
		message.arg1 = i;
		// The code goes in arg1 and the text in obj; arg2 stays 0.
		message.obj = s;
		this.handler.sendMessage(message);
	}
	
	protected final void postStatus(final int i, final String s) {
		Message message = new Message();
		message.what = MSG_STATUS;
		message.arg1 = i;
		message.obj = s;
		this.handler.sendMessage(message);
	}
	
	protected final void postShortRequest(final int i, final String s) {
		Payload payload = new Payload();
		// The int is narrowed to short: 70000 becomes 4464 (70000 - 65536); s is not used.
		payload.kind = (short)i;
		// Sends what 1 with the payload as obj.
		this.postScoreResult(payload);
	}
	
	protected final void postScoreResult(final Payload payload) {
		Message message = new Message();
		message.what = MSG_REQUEST;
		message.obj = payload;
		this.handler.sendMessage(message);
	}
	
	protected final void postLongRequest(final int i, final String s) {
		Payload payload = new Payload();
		// Same narrowing as postShortRequest; the payload goes out with what 5.
		payload.kind = (short)i;
		this.postAchievementResult(payload);
	}
	
	/**
	 * Same as postScoreResult but with what 5.
	 */
	protected final void postAchievementResult(final Payload payload) {
		Message message = new Message();
		message.what = MSG_LONG_REQUEST;
		message.obj = payload;
		this.handler.sendMessage(message);
	}
	
	protected final void postProgressFlag(final int i) {
		Message message = new Message();
		message.what = MSG_PROGRESS_FLAG;
		// arg1 is set to WebNetEvent.NET_NOT_AVAILABLE whatever i is.
		message.arg1 = WebNetEvent.NET_NOT_AVAILABLE;
		this.handler.sendMessage(message);
	}
	
	protected final void postFinish(final int i) {
		Message message = new Message();
		message.what = MSG_FINISH;
		// Only the what code is sent; i is not forwarded.
		this.handler.sendMessage(message);
	}
	
	protected final void postTitle(final String title) {
		Message message = new Message();
		message.what = MSG_TITLE;
		// The title travels in obj with what 18.
		message.obj = title;
		this.handler.sendMessage(message);
	}
}
