/*
 * Small replacement for the Lock9View library (com.takwolf.android.lock9), which the registry does
 * not serve: a 3 x 3 pattern view. The user draws through the dots; on lifting the finger the
 * callback gets the pattern as the dots' numbers in order ("1".."9", row by row, e.g. "1235").
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder pattern = new StringBuilder();
    private float touchX = -1;
    private float touchY = -1;
    private CallBack callBack;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours and line width are fixed, and no lock9 XML attributes are read, unlike the
        // library, where node images and line styling come from those attributes.
        dotPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        linePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int node) {
        return (getWidth() - 3 * cellSize()) / 2f + (node % 3 + 0.5f) * cellSize();
    }

    private float centerY(int node) {
        return (getHeight() - 3 * cellSize()) / 2f + (node / 3 + 0.5f) * cellSize();
    }

    /** The dot (0..8) whose touch circle holds the point, or -1. */
    private int nodeAt(float x, float y) {
        float radius = cellSize() / 3f;
        for (int node = 0; node < 9; node++) {
            float dx = x - centerX(node);
            float dy = y - centerY(node);
            if (dx * dx + dy * dy <= radius * radius) return node;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.setLength(0);
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int node = nodeAt(touchX, touchY);
                String digit = String.valueOf(node + 1);
                if (node >= 0 && pattern.indexOf(digit) < 0) pattern.append(digit);
                break;
            case MotionEvent.ACTION_UP:
                String drawn = pattern.toString();
                pattern.setLength(0);
                if (!drawn.isEmpty() && callBack != null) callBack.onFinish(drawn);
                break;
            case MotionEvent.ACTION_CANCEL:
                pattern.setLength(0);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < pattern.length(); i++) {
            int from = pattern.charAt(i - 1) - '1';
            int to = pattern.charAt(i) - '1';
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (pattern.length() > 0) {
            int last = pattern.charAt(pattern.length() - 1) - '1';
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        float radius = cellSize() / 8f;
        for (int node = 0; node < 9; node++) {
            boolean selected = pattern.indexOf(String.valueOf(node + 1)) >= 0;
            canvas.drawCircle(centerX(node), centerY(node), selected ? radius * 1.5f : radius,
                    selected ? selectedPaint : dotPaint);
        }
    }
}
