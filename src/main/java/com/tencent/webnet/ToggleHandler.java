package com.tencent.webnet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Enables the back button for what 1 with arg1 != 0, and disables it for arg1 0.
 */
final class ToggleHandler extends Handler
{
	private WebNetMain owner;

	ToggleHandler(WebNetMain owner, Looper looper)
	{
		super(looper);
		this.owner = owner;
	}

	public final void handleMessage(Message message)
	{
		if (message.what == 1 && owner.backButton != null)
			owner.backButton.setEnabled(message.arg1 != 0);
	}
}
