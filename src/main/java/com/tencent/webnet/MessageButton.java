/*
 * Button that draws its own bitmap instead of a background. The touch listener switches
 * currentState between the pressed and normal bitmaps, setEnabled picks the normal or disabled
 * one, and onDraw paints whichever is current, plus an optional red message.
 */
package com.tencent.webnet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Button;

/**
 * A bottom-bar button like WebNetMain$MyButton, given its bitmaps, that can also show a message
 * text over its image.
 */
final class MessageButton extends Button {

	Bitmap disabledState = null;
	Bitmap normalState = null;
	Bitmap pressedState = null;
	Bitmap currentState = null;
	boolean enabled = true;
	private int alignment = 4;
	private String message = null;
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	MessageButton(WebNetMain activity, Bitmap disabled, Bitmap normal, Bitmap pressed, boolean isMatchParent) {
		super(activity);
		this.disabledState = disabled;
		this.normalState = normal;
		this.pressedState = pressed;
		this.currentState = normal;
		// With the background cleared, the bitmap drawn in onDraw is the only image.
		setBackgroundDrawable(null);
		// The size is the larger of the normal and pressed bitmaps in each direction, so neither
		// is cut off; the disabled bitmap is not measured.
		if (isMatchParent) {
			setWidth(Math.max(normal.getWidth(), pressed.getWidth()));
			setHeight(Math.max(normal.getHeight(), pressed.getHeight()));
		}
		textPaint.setColor(Color.RED);
		textPaint.setTextSize(14);
		setOnTouchListener(new MessageButtonTouchListener(this));
	}

	protected final void setAlignment(final int align) {
		this.alignment = align;
	}

	protected final void setMessage(final String message) {
		this.message = message;
		// Invalidating makes the new text show on the next draw.
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// The touch listener reads enabled, so a disabled button never takes the pressed bitmap.
		this.currentState = enabled ? this.normalState : this.disabledState;
		super.setEnabled(enabled);
		invalidate();
	}

	/**
	 * Alignment 5 centres the image horizontally on the bottom edge; any other centres it.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		if (this.currentState != null) {
			// Half the spare width: a 100-pixel view with a 60-pixel bitmap gives offsetX 20.
			int offsetX = (this.getWidth() - this.currentState.getWidth()) >> 1;
			int offsetY = this.getHeight() - this.currentState.getHeight();
			// For an 80-pixel view and a 40-pixel bitmap, offsetY stays 40 with alignment 5 and
			// halves to 20 otherwise.
			if (this.alignment != 5)
				offsetY >>= 1;
			canvas.drawBitmap(this.currentState, offsetX, offsetY, null);
		}
		if (this.message != null)
			canvas.drawText(this.message, this.getWidth() / 2, textPaint.getTextSize(), textPaint);
		super.onDraw(canvas);
	}
}
