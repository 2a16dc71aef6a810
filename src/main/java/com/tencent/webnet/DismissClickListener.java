package com.tencent.webnet;

import android.content.DialogInterface;

/**
 * The button of the dialog that NotifierHandler shows for a function that is not available.
 */
final class DismissClickListener implements DialogInterface.OnClickListener
{
	private Notifier notifier;

	DismissClickListener(Notifier notifier)
	{
		this.notifier = notifier;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
