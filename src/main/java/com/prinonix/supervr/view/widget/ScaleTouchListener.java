/*
 * Gives touch feedback by scaling the view to 95% on press and back to full size on release or
 * cancel, returning false for every event so the view's own click handling still runs.
 */
package com.prinonix.supervr.view.widget;

import android.view.MotionEvent;
import android.view.View;

// Shrinks the touched view slightly while pressed
public class ScaleTouchListener implements View.OnTouchListener {

    private View target;

    public ScaleTouchListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Other actions, such as moves, leave the scale as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.95f);
                view.setScaleY(0.95f);
                return false;
            // Cancel must also restore the scale, for example when a scrolling parent takes over
            // the gesture, or the view would stay shrunk.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.setScaleX(1);
                view.setScaleY(1);
                return false;
        }
        return false;
    }
}
