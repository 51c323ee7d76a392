package com.dalrifen.supe.ui.widget.caption;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the caption be dragged up and down the screen and remembers where it was left.
 * {@link #getCaptionY()} is 0 until the caption has been moved.
 */
public class CaptionTouchListener implements View.OnTouchListener {

    private final int totalHeightPx;
    private final int statusBarPx;
    private float touchOffsetY;
    private int captionY;

    public CaptionTouchListener(int totalHeightPx, int statusBarPx) {
        this.totalHeightPx = totalHeightPx;
        this.statusBarPx = statusBarPx;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetY = event.getRawY() - view.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxY = totalHeightPx - statusBarPx - view.getHeight();
                float y = Math.max(0, Math.min(maxY, event.getRawY() - touchOffsetY));
                view.setY(y);
                captionY = (int) y;
                return true;
            default:
                return false;
        }
    }

    public int getCaptionY() {
        return captionY;
    }
}
