/*
 * A square grid cell that draws itself from public fields set by its owner. The state field
 * selects one of three background, dot and colour sets, and setState triggers a redraw. The owner
 * sizes cells through columnCount, and getCenter and getRadius give the owner the cell's geometry.
 * The owner sets degree when pathMode 2 should draw a direction arrow.
 */
package components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One dot of the pattern grid: its background and dot follow the state; with path mode 2 an
 * arrow shows the direction to the next dot.
 */
public final class PatternCell extends View {
    public int index;
    public Drawable regularDrawable;
    public Drawable regularBackground;
    public Drawable selectedDrawable;
    public Drawable selectedBackground;
    public float selectedDotRadiusRatio;
    public Drawable errorDrawable;
    public Drawable errorBackground;
    public int pathMode;
    public int selectedColor;
    public int errorColor;
    public int columnCount;
    public float dotScale;
    public CellState state = CellState.REGULAR;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A value of -1 means no direction, and onDraw skips the arrow while degree holds it.
     */
    public float degree = -1f;
    public Path path = new Path();

    public PatternCell(Context context) {
        super(context);
    }

    public int getIndex() {
        return index;
    }

    public void setState(CellState state) {
        this.state = state;
        invalidate();
    }

    public void setDegree(float degree) {
        // There is no invalidate here, so the new angle appears on the next redraw, such as the
        // one setState causes.
        this.degree = degree;
    }

    public Point getCenter() {
        // Uses parent coordinates from the layout bounds, unlike the local centre that onDraw
        // uses.
        return new Point((getLeft() + getRight()) / 2, (getTop() + getBottom()) / 2);
    }

    public int getRadius() {
        // Only horizontal padding is subtracted, and the division is integer: 101 px with no
        // padding gives 50.
        return (Math.min(getWidth(), getHeight()) - getPaddingLeft() - getPaddingRight()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells sharing the grid width.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 900 px with AT_MOST or EXACTLY and 3 columns gives 300×300. With
        // UNSPECIFIED, or with no columns, the side is the raw spec size.
        int side = columnCount > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? size / columnCount : size;
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable background;
        Drawable dot;
        int color;
        if (state == CellState.SELECTED) {
            background = selectedBackground;
            dot = selectedDrawable;
            color = selectedColor;
        } else if (state == CellState.ERROR) {
            background = errorBackground;
            dot = errorDrawable;
            color = errorColor;
        } else {
            background = regularBackground;
            dot = regularDrawable;
            color = selectedColor;
        }
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int radius = getRadius();
        if (background != null) {
            background.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            background.draw(canvas);
        }
        // Example: a radius of 50 with dotScale 0.3 gives a dot radius of 15. The result is never
        // below 1 px.
        int dotRadius = Math.max(1, (int) (radius * dotScale));
        if (dot != null) {
            dot.setBounds(cx - dotRadius, cy - dotRadius, cx + dotRadius, cy + dotRadius);
            dot.draw(canvas);
        } else {
            // With no dot drawable, a filled circle in the state colour is drawn instead.
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, dotRadius, paint);
        }
        if (pathMode == 2 && degree != -1f && state != CellState.REGULAR) {
            // The same Path object is reset and rebuilt on each draw.
            path.reset();
            float tip = radius * 0.75f;
            float base = radius * 0.55f;
            float half = dotRadius;
            // Builds a triangle pointing up, with its tip 0.75 of the radius above the centre and
            // its base at 0.55, as wide as the dot. The canvas rotation then turns it by degree,
            // clockwise from up.
            path.moveTo(cx, cy - tip);
            path.lineTo(cx - half, cy - base);
            path.lineTo(cx + half, cy - base);
            path.close();
            canvas.save();
            canvas.rotate(degree, cx, cy);
            paint.setColor(color);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
