/*
 * Draws a gray 270-degree track, the progress part of it in the accent colour and a round thumb at
 * the end of that part, and maps touches back to a progress value. setMax and updateProgress keep
 * progress within 0..max. updateProgress is the one place that notifies the listener, for
 * setProgress and for dragging alike. onSizeChanged has to size arcRect before drawing or touch
 * mapping can give useful positions.
 */
package com.dalrifen.supe.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrifen.supe.R;

/**
 * A seek bar drawn as an open circle (the gap at the bottom): the thumb is dragged around the arc
 * from 0 at the lower left to {@link #getMax()} at the lower right.
 */
public class CircularArcSeekBar extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 is lower left and 135+270 = 405, the same
     * as 45, is lower right, which leaves a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int max = 100;
    private int progress;
    private float strokeWidth;
    private OnSeekArcChangeListener listener;

    public CircularArcSeekBar(Context context) {
        this(context, null);
    }

    public CircularArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.accent));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.accent));
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A negative max becomes 0, and progress is pulled down to the new max without notifying
        // the listener.
        this.max = Math.max(0, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    private void updateProgress(int progress, boolean fromUser) {
        // The listener hears the clamped value, even when it equals the old one.
        this.progress = Math.max(0, Math.min(max, progress));
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, fromUser);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is reduced by twice the stroke width, which is the thumb's radius, so the
        // thumb stays inside the padded area at any angle.
        float radius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f - strokeWidth * 2;
        float centerX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With max 0 no progress is drawn instead of dividing by zero; for example, progress 50 of
        // 100 gives a sweep of 135.
        float progressSweep = max > 0 ? SWEEP_ANGLE * progress / max : 0;
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        canvas.drawArc(arcRect, START_ANGLE, progressSweep, false, progressPaint);
        // With progress 50 of 100 the angle is 135+135 = 270 degrees, which puts the thumb at the
        // top centre.
        double thumbAngle = Math.toRadians(START_ANGLE + progressSweep);
        float thumbX = (float) (arcRect.centerX() + arcRect.width() / 2 * Math.cos(thumbAngle));
        float thumbY = (float) (arcRect.centerY() + arcRect.height() / 2 * Math.sin(thumbAngle));
        canvas.drawCircle(thumbX, thumbY, strokeWidth * 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateOnTouch(event);
                // Returning true on down is what lets the view receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateOnTouch(MotionEvent event) {
        // With y growing downward, atan2 gives the same clockwise angle as the canvas, in the
        // range -180..180.
        double angle = Math.toDegrees(Math.atan2(event.getY() - arcRect.centerY(), event.getX() - arcRect.centerX()));
        // Adding 720 keeps the left operand positive, because Java's % keeps the sign of the
        // dividend; a touch straight up (-90) gives (-90-135+720)%360 = 135, which is progress 50
        // of 100.
        double fromStart = (angle - START_ANGLE + 720) % 360;
        // The gap covers 270..360 from the start, and its half, 45, decides the side: a touch at
        // 80 degrees gives 305, only 35 past the end, so it goes to max, while straight down gives
        // 315 and goes to 0.
        if (fromStart > SWEEP_ANGLE) {
            // In the gap: snap to the nearer end
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        updateProgress((int) Math.round(fromStart / SWEEP_ANGLE * max), true);
    }

    public interface OnSeekArcChangeListener {

        void onProgressChanged(CircularArcSeekBar seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularArcSeekBar seekArc);

        void onStopTrackingTouch(CircularArcSeekBar seekArc);
    }
}
