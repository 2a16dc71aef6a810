/*
 * Switches a MessageButton's drawn state between its normal, pressed and disabled looks and
 * redraws it, without consuming the touch event.
 */
package com.tencent.webnet;

import android.view.MotionEvent;
import android.view.View;

final class MessageButtonTouchListener implements View.OnTouchListener {
    MessageButtonTouchListener(MessageButton button) {
        this.button = button;
    }

    /**
     * Down shows the pressed look; up, cancel and outside restore normal.
     * Other actions follow isPressed. Returning false leaves the event unconsumed, so the view
     * still handles it.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // A disabled button is set to disabledState on every touch event, whatever the action.
        if(button.enabled) {
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN){
                button.currentState = button.pressedState;
                button.invalidate();
            } else if(motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL
                    || motionevent.getAction() == MotionEvent.ACTION_OUTSIDE){
            	button.currentState = button.normalState;
            	button.invalidate();
            } else {
                // For moves and other actions, the state changes and the button redraws only when
                // the state differs from what isPressed reports, which avoids an invalidate on
                // each move event.
                if(button.isPressed() && button.currentState != button.pressedState) {
                    button.currentState = button.pressedState;
                    button.invalidate();
                } else if(!button.isPressed() && button.currentState != button.normalState) {
                    button.currentState = button.normalState;
                    button.invalidate();
                }
            }
        } else {
            button.currentState = button.disabledState;
        }
        return false;
    }
    private MessageButton button;
}
