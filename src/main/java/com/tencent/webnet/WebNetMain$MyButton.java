/*
 * Image button that paints one of three asset bitmaps (disabled, normal, pressed) in place of the
 * standard button background. The constructor loads the bitmaps through the owning activity and
 * starts on the normal image. setEnabled swaps in the disabled or normal image. onDraw places the
 * current image inside the view according to an alignment code, then lets Button draw over it.
 */
package com.tencent.webnet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Button;

public class WebNetMain$MyButton extends Button {

	Bitmap disabledBitmap = null;
	Bitmap normalBitmap = null;
	Bitmap pressedBitmap = null;
	Bitmap currentBitmap = null;
	private WebNetMain activity;
	private static int ALIGN_NONE = 0;// 对齐关系：无对齐
	private static int ALIGN_BOTTOM = 1;// 底部对齐
	private static int ALIGN_HCENTER = 2;// 水平居中
	private static int ALIGN_VCENTER = 3;// 垂直居中
	private static int ALIGN_CENTER = 4;// 中心对齐
	private static int ALIGN_HCENTER_BOTTOM = 5;// 水平居中且底部对齐
	private int alignment = ALIGN_CENTER;
	boolean enabledState = true;

	/**
	 * Every image name may be null, because loadAssetBitmap then returns null and onDraw skips
	 * null. With isMatchParent true, both normal and pressed must load. The view is then sized to
	 * the larger of the two in each dimension: normal 40x30 and pressed 44x28 give 44x30.
	 */
	protected WebNetMain$MyButton(WebNetMain activity, final Context context, final String disable,
			final String normal, final String pressed, final boolean isMatchParent) {
		super(context);
		this.disabledBitmap = activity.loadAssetBitmap(disable);
		this.normalBitmap = activity.loadAssetBitmap(normal);
		this.pressedBitmap = activity.loadAssetBitmap(pressed);
		this.currentBitmap = this.normalBitmap;
		// Clearing the background leaves only the bitmap painted in onDraw visible.
		setBackgroundDrawable(null);
		if (isMatchParent) {
			setWidth(this.normalBitmap.getWidth() > this.pressedBitmap.getWidth() ? this.normalBitmap
					.getWidth() : this.pressedBitmap.getWidth());
			setHeight(this.normalBitmap.getHeight() > this.pressedBitmap.getHeight() ? this.normalBitmap
					.getHeight() : this.pressedBitmap.getHeight());
		}
		setOnTouchListener(new ButtonTouchListener(this));
	}

	protected final void setAlignment(final int align) {
		this.alignment = align;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabledState = enabled;
		// A button built without a disabled image shows nothing while disabled, since
		// currentBitmap becomes null.
		if (enabled == false)
			this.currentBitmap = this.disabledBitmap;
		else
			this.currentBitmap = this.normalBitmap;
		super.setEnabled(enabled);
		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (this.currentBitmap != null) {
			int offsetX = 0, offsetY = 0;
			// Cases use the literal codes of the ALIGN_* constants. Halving uses >>1, so a bitmap
			// wider than the view gives a negative offset: width 50 and bitmap 60 give -10>>1 =
			// -5.
			switch (this.alignment) {
			case 1:
				offsetX = 0;
				offsetY = this.getHeight() - this.currentBitmap.getHeight();
				break;
			case 2:
				offsetX = (this.getWidth() - this.currentBitmap.getWidth()) >> 1;
				offsetY = 0;
				break;
			case 3:
				offsetX = 0;
				offsetY = (this.getHeight() - this.currentBitmap.getHeight()) >> 1;
				break;
			case 4:
				offsetX = (this.getWidth() - this.currentBitmap.getWidth()) >> 1;
				offsetY = (this.getHeight() - this.currentBitmap.getHeight()) >> 1;
				break;
			case 5:
				offsetX = (this.getWidth() - this.currentBitmap.getWidth()) >> 1;
				offsetY = this.getHeight() - this.currentBitmap.getHeight();
				break;
			default:
				offsetX = 0;
				offsetY = 0;
				break;
			}
			canvas.drawBitmap(this.currentBitmap, offsetX, offsetY, null);
		}
		// Button draws after the bitmap, so any text lands on top of it.
		super.onDraw(canvas);
	}
}
