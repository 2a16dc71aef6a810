/*
 * Swaps a custom button's bitmap as touch events arrive. It shows the pressed bitmap on down and
 * the normal one on up, cancel or outside, and on any other action, such as a move, it follows
 * isPressed(). A disabled button gets its disabled bitmap instead.
 */
package com.tencent.webnet;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ButtonTouchListener implements OnTouchListener {

  private WebNetMain$MyButton button;

  ButtonTouchListener(WebNetMain$MyButton myButton) {
    this.button = myButton;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The disabled bitmap is set without invalidate, so it only appears on the next redraw.
    if (!button.enabledState) {
      button.currentBitmap = button.disabledBitmap;
      return false;
    }
    
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      button.currentBitmap = button.pressedBitmap;
      button.invalidate();
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL
        || event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      button.currentBitmap = button.normalBitmap;
      button.invalidate();
    } else {
      // Comparing before assigning avoids a redraw on every move event.
      if (button.isPressed() && button.currentBitmap != button.pressedBitmap) {
        button.currentBitmap = button.pressedBitmap;
        button.invalidate();
      } else if (!button.isPressed() && button.currentBitmap != button.normalBitmap) {
        button.currentBitmap = button.normalBitmap;
        button.invalidate();
      }
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }

}
