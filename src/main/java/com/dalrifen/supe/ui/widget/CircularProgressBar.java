/*
 * Draws a faint full ring and, on top of it, an arc for the progress, both sized from the smaller
 * side of the view. setProgress clamps to 0..100 and redraws, and setProgressWithAnimation
 * animates through that same setter.
 */
package com.dalrifen.supe.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100.
 */
public class CircularProgressBar extends View {

    private static final int ANIMATION_DURATION_MS = 1500;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float progress;
    private float strokeWidth;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        setColor(Color.BLACK);
    }

    public void setColor(int color) {
        foregroundPaint.setColor(color);
        // The track reuses the colour at a third of its alpha, so the default black (alpha 255)
        // gives a track with alpha 85.
        backgroundPaint.setColor(Color.argb(Color.alpha(color) / 3, Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // ObjectAnimator finds setProgress and getProgress by the name progress, so every frame
        // passes through the clamp; a target of 150 stops the arc at full.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeWidth / 2;
        float size = Math.min(w, h);
        // Insetting by half the stroke keeps the stroke inside the view, and the ring sits in the
        // top-left square of the smaller side.
        rect.set(half, half, size - half, size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(rect, backgroundPaint);
        // -90 starts the arc at 12 o'clock, so progress 25 sweeps 90 degrees and ends at 3
        // o'clock.
        canvas.drawArc(rect, -90, 360 * progress / 100, false, foregroundPaint);
    }
}
