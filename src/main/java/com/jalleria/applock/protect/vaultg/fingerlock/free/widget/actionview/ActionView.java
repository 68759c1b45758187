/*
 * Renders a glyph as stroked lines whose endpoints live in the shown array, as fractions of the
 * padded content box. setAction retargets the glyph: a ValueAnimator moves shown from its current
 * values toward the next action's lineData while angle sweeps, and every frame calls invalidate so
 * that onDraw redraws the rotated lines. The offsets that onDraw draws come from the current
 * action's lineSegments, or from every group of four values when that list is empty.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an Action's lines and morphs from the shown action to a new one, turning half a circle
 * clockwise (rotation 0) or counter-clockwise (rotation 1) meanwhile. It starts with the drawer
 * glyph.
 */
public class ActionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Action action = new DrawerAction();
    /**
     * This is a copy, so animating it never writes into the action's own lineData.
     */
    private float[] shown = action.lineData.clone();
    private float angle;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        setClickable(true);
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action next, int rotation) {
        // Snapshot of what is on screen now, so a call made during a running morph starts from the
        // halfway shape.
        final float[] from = shown.clone();
        final float[] to = next.lineData;
        final float turn = rotation == 0 ? 180f : -180f;
        action = next;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            for (int i = 0; i < to.length; i++) {
                shown[i] = from[i] + (to[i] - from[i]) * f;
            }
            // Example with rotation 0: f = 0.5 gives 90°. At f = 1 the angle returns to 0, so the
            // finished glyph is drawn unrotated.
            angle = f < 1f ? turn * f : 0f;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke scales with the smaller content side (96 px gives 8) but never drops below 2
        // px.
        paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 12f));
        canvas.save();
        // Rotation is applied before the padding translate, so it pivots on the centre of the
        // whole view.
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (action.lineSegments.isEmpty()) {
            for (int i = 0; i + 3 < shown.length; i += 4) {
                drawLine(canvas, i, w, h);
            }
        } else {
            for (LineSegment segment : action.lineSegments) {
                for (int start : segment.indexes) {
                    drawLine(canvas, start, w, h);
                }
            }
        }
        canvas.restore();
    }

    private void drawLine(Canvas canvas, int i, float w, float h) {
        canvas.drawLine(shown[i] * w, shown[i + 1] * h, shown[i + 2] * w, shown[i + 3] * h, paint);
    }
}
