/*
 * Dispatches on message.what. Codes 1, 5, 9 and 11 turn an outcome into a toast through
 * resultText, 3 and 7 show a dialog saying the function is unavailable, and codes 13 to 18 handle
 * a payment toast, the game's SMS callback, closing the progress display and plain toasts.
 */
package com.tencent.webnet;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows on the main thread what the Notifier posts from the worker thread.
 */
final class NotifierHandler extends Handler
{
	private Notifier notifier;

	NotifierHandler(Notifier notifier, Looper looper)
	{
		super(looper);
		this.notifier = notifier;
	}

	/**
	 * The text for the outcome of an action: its name with success, or the reason it failed.
	 */
	private static String resultText(int code, String action)
	{
		// Upload score with code 0 gives the action then the success text, a connect error gives
		// the no-network text then the action, and any code not listed gives only the busy text,
		// without the action.
		switch (code)
		{
		case 0:
			return action + Notifier.TEXT_SUCCESS;
		case WebNetEvent.NET_NOT_AVAILABLE:
		case WebNetEvent.Error_Type_Connect:
		case WebNetEvent.Error_Type_Send:
		case WebNetEvent.Error_Type_Rec:
			return Notifier.TEXT_NO_NETWORK + action;
		case WebNetEvent.SERVER_RET_NOT_LOGIN:
		case WebNetEvent.NOT_LOGIN:
			return Notifier.TEXT_NOT_LOGGED_IN + action;
		default:
			return Notifier.TEXT_NETWORK_BUSY;
		}
	}

	private void showDialog(String action, DismissClickListener task)
	{
		// The dialog is built on the current activity from WebNetGlobals, so that activity must
		// still be showing.
		new AlertDialog.Builder(WebNetGlobals.getCurrentActivity()).setTitle(Notifier.TEXT_GAME_CENTER)
				.setMessage(action + "功能不可用").setPositiveButton("确定", task).show();
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 1:
			// Score and achievement results carry a Payload in obj and use its kind, while data
			// results at 9 and 11 carry the code in arg1.
			notifier.showToast(resultText(((Payload)message.obj).kind, Notifier.TEXT_UPLOAD_SCORE));
			break;
		case 3:
			showDialog(Notifier.TEXT_FETCH_SCORE, (DismissClickListener)message.obj);
			break;
		case 5:
			notifier.showToast(resultText(((Payload)message.obj).kind, Notifier.TEXT_UPLOAD_ACHIEVEMENT));
			break;
		case 7:
			showDialog(Notifier.TEXT_FETCH_ACHIEVEMENT, (DismissClickListener)message.obj);
			break;
		case 9:
			notifier.showToast(resultText(message.arg1, Notifier.TEXT_FETCH_DATA));
			break;
		case 11:
			notifier.showToast(resultText(message.arg1, Notifier.TEXT_UPLOAD_DATA));
			break;
		case 13:
			// Only a successful billing point shows a toast; any other outcome shows nothing here.
			if (message.arg2 == WebNetEvent.BillingPoint_Event_OK)
				notifier.showToast(Notifier.TEXT_PAY + Notifier.TEXT_SUCCESS);
			break;
		case 15:
			// The game's SendSMSCB runs on this handler's looper with the transaction id from arg1
			// and the session id from obj; its return value is ignored.
			WebNetGlobals.webNetEvent.SendSMSCB(message.arg1, (String)message.obj);
			break;
		case 16:
			notifier.dismissProgress();
			break;
		case 17:
			notifier.showToast(Notifier.TEXT_NO_NETWORK + Notifier.TEXT_CONNECT_CENTER);
			break;
		case 18:
			notifier.showToast((String)message.obj);
			break;
		default:
			break;
		}
	}
}
