package com.tencent.webnet;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener2 implements View.OnTouchListener {
    ButtonTouchListener2(MessageButton button) {
        this.button = button;
    }

    /**
     * Action 0 (down) shows the pressed look; 1, 3 and 4 (up, cancel, outside) restore normal.
     * Other actions follow isPressed. Returning false leaves the event unconsumed, so the view
     * still handles it.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(button.enabled) {
            if(motionevent.getAction() == 0){
                button.currentState = button.pressedState;
                button.invalidate();
            } else if(motionevent.getAction() == 1 || motionevent.getAction() == 3 || motionevent.getAction() == 4){
            	button.currentState = button.normalState;
            	button.invalidate();
            } else {
                if(button.isPressed() && button.currentState != button.pressedState) {
                    button.currentState = button.pressedState;
                    button.invalidate();
                } else if(!button.isPressed() && button.currentState != button.normalState) {
                    button.currentState = button.normalState;
                    button.invalidate();
                }
            }
        } else {
            // The disabled state is set without invalidate, so it only shows on the next redraw.
            button.currentState = button.disabledState;
        }
        return false;
    }
    private MessageButton button;
}
