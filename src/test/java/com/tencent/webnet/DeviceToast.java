package com.tencent.webnet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The toast a device gives an app that targets SDK 8: a text view with a background, on which
 * Notifier and JavaScript set an alpha. Robolectric's own toast has no view.
 */
@Implements(Toast.class)
public class DeviceToast extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView view = new TextView(context);
		view.setText(text);
		view.setBackground(new ColorDrawable(Color.DKGRAY));
		toast.setView(view);
		return toast;
	}
}
