/*
 * Shows a grid of pattern dots, records the path a finger traces, draws the connecting line and
 * acts on the result. The constructor reads styled attributes, adds rowCount × columnCount
 * PatternCell children and configures linePaint. onTouchEvent drives the flow: DOWN and MOVE use
 * findCellAt and selectCell to append to selectedCells and extend linePath, dispatchDraw paints
 * that path plus a trailing line to the finger, and UP passes the indexes to the listener's host
 * activity, which either checks the stored pattern or records and confirms a new one.
 * selectedCells, linePath, the linePaint colour and touchX/touchY are shared state that reset()
 * returns to its start.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode;

import java.util.Objects;
import androidx.core.content.ContextCompat;
import android.os.VibrationEffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.GridLayout;

import base.BaseActivity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PinAndPatternActivity;

import components.CellState;
import components.OnPatternListener;
import components.PatternCell;



import java.util.ArrayList;
import java.util.Iterator;


import tasks.ActionRunnable;


import utils.AppConfig;

import base.ActionCallback;
import base.BaseActivity;
import base.PatternListener;
import utils.CameraHelper;
import utils.ViewUtils;


public final class PatternLockView extends GridLayout {
    /**
     * Every PatternCell that was created, in row-major order; findCellAt hit-tests only these.
     */
    public final ArrayList cells;
    /**
     * Milliseconds the error state stays visible before ActionRunnable code 26 is posted; the
     * default is 200.
     */
    public final int clearDelay;
    public final float regularDotRadiusRatio;
    public final Drawable dotBackground;
    public final Drawable dotDrawable;
    public final float dotScale;
    public final float errorDotRadiusRatio;
    public final Drawable errorBackground;
    public final Drawable errorDrawable;
    public final int errorColor;
    /**
     * Fraction of a cell's width trimmed from each side of its hit box. On a cell 100 px wide
     * spanning 0 to 100, touches count only from 5 to 95.
     */
    public final float hitMargin;
    public final Paint linePaint;
    public final Path linePath;
    public OnPatternListener patternListener;
    /**
     * 1 draws one continuous line from centre to centre. 2 draws separate segments between cell
     * edges and sets each cell's direction degree. Any other value draws no lines.
     */
    public final int pathMode;
    public final int lineWidth;
    public final float selectedDotRadiusRatio;
    public final Drawable selectedBackground;
    public final Drawable selectedDrawable;
    /**
     * Cells in the order they were picked; MOVE only appends cells not already in the list.
     */
    public final ArrayList selectedCells;
    public final int selectedColor;
    public final int columnCount;
    public final int rowCount;
    public final int cellPadding;
    /**
     * Last finger position. While either value is 0 or below, dispatchDraw draws no trailing line,
     * which is why UP and reset set both to zero.
     */
    public float touchX;
    public float touchY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cells = new ArrayList();
        this.selectedCells = new ArrayList();
        this.linePaint = new Paint();
        this.linePath = new Path();
        // All PatternLockView attributes are read before typedArray.recycle() further down; the
        // three backgrounds come from fixed drawables, not attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        this.dotDrawable = typedArray.getDrawable(R.styleable.PatternLockView_plv_regularCellBackground);
        this.dotBackground = ContextCompat.getDrawable(context, R.drawable.pattern_dot_bg);
        this.regularDotRadiusRatio = typedArray.getFloat(R.styleable.PatternLockView_plv_regularDotRadiusRatio, 0.3f);
        this.selectedDrawable = typedArray.getDrawable(R.styleable.PatternLockView_plv_selectedCellBackground);
        this.selectedBackground = ContextCompat.getDrawable(context, R.drawable.pattern_circle_selected);
        this.selectedDotRadiusRatio = typedArray.getFloat(R.styleable.PatternLockView_plv_selectedDotRadiusRatio, 0.3f);
        this.errorDrawable = typedArray.getDrawable(R.styleable.PatternLockView_plv_errorCellBackground);
        this.errorBackground = ContextCompat.getDrawable(context, R.drawable.pattern_circle_error);
        this.errorDotRadiusRatio = typedArray.getFloat(R.styleable.PatternLockView_plv_errorDotRadiusRatio, 0.3f);
        this.pathMode = typedArray.getInt(R.styleable.PatternLockView_plv_lineStyle, 1);
        // The default stroke is 2dp converted to pixels.
        this.lineWidth = typedArray.getDimensionPixelSize(R.styleable.PatternLockView_plv_lineWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics()));
        this.selectedColor = typedArray.getColor(R.styleable.PatternLockView_plv_regularLineColor, ContextCompat.getColor(context, R.color.selectedColor));
        this.errorColor = typedArray.getColor(R.styleable.PatternLockView_plv_errorLineColor, ContextCompat.getColor(context, R.color.errorColor));
        this.cellPadding = typedArray.getDimensionPixelSize(R.styleable.PatternLockView_plv_spacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics()));
        this.rowCount = typedArray.getInteger(R.styleable.PatternLockView_plv_rowCount, 3);
        this.columnCount = typedArray.getInteger(R.styleable.PatternLockView_plv_columnCount, 3);
        this.clearDelay = typedArray.getInteger(R.styleable.PatternLockView_plv_errorDuration, 200);
        this.hitMargin = 0.05f;
        this.dotScale = typedArray.getFloat(R.styleable.PatternLockView_plv_indicatorSizeRatio, 0.2f);
        typedArray.recycle();
        // Rows and columns are set before any addView, so GridLayout places the children row by
        // row in the same order as their indexes.
        setRowCount(this.rowCount);
        setColumnCount(this.columnCount);
        for (int row = 0; row < this.rowCount; row++) {
            for (int column = 0; column < this.columnCount; column++) {
                PatternCell patternCell = null;
                if (this.dotBackground != null) {
                    if (this.selectedBackground != null) {
                        patternCell = new PatternCell(getContext());
                        // Row-major index: in a 3 × 3 grid, row 1 column 2 gives 1 × 3 + 2 = 5.
                        patternCell.index = (row * this.columnCount) + column;
                        patternCell.regularDrawable = this.dotDrawable;
                        patternCell.regularBackground = this.dotBackground;
                        patternCell.selectedDrawable = this.selectedDrawable;
                        patternCell.selectedBackground = this.selectedBackground;
                        patternCell.selectedDotRadiusRatio = this.selectedDotRadiusRatio;
                        patternCell.errorDrawable = this.errorDrawable;
                        patternCell.errorBackground = this.errorBackground;
                        patternCell.pathMode = this.pathMode;
                        patternCell.selectedColor = this.selectedColor;
                        patternCell.errorColor = this.errorColor;
                        patternCell.columnCount = this.columnCount;
                        patternCell.dotScale = this.dotScale;
                        patternCell.state = CellState.REGULAR;
                        patternCell.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // -1 means no direction yet; selectCell sets a degree in path mode 2, and
                        // reset puts -1 back.
                        patternCell.degree = -1.0f;
                        patternCell.path = new Path();
                    }
                }
                // Half the spacing goes on every side of each cell, so two neighbours end up a
                // full cellPadding apart (24 dp by default gives 12 dp each).
                int halfPadding = this.cellPadding / 2;
                if (patternCell != null) {
                    patternCell.setPadding(halfPadding, halfPadding, halfPadding, halfPadding);
                }
                addView(patternCell);
                if (patternCell != null) {
                    this.cells.add(patternCell);
                }
            }
        }
        // Round joins and caps smooth the corners of the pattern line; the colour starts as
        // selectedColor and reset restores it after an error.
        Paint paint = this.linePaint;
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.lineWidth);
        paint.setColor(this.selectedColor);
    }

    /**
     * Builds a new list of cell indexes in selection order. Example: going down the left column of
     * a 3 × 3 grid and then along the bottom row gives [0, 3, 6, 7, 8].
     */
    public final ArrayList getSelectedIndexes() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.selectedCells.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((PatternCell) it.next()).getIndex()));
        }
        return arrayList;
    }

    /**
     * Returns the first cell whose shrunk bounds contain the point, or null in the gaps between
     * cells. The bounds come from getLeft/getRight/getTop/getBottom, so x and y must be in this
     * view's own coordinates, as MotionEvent gives them.
     */
    public final PatternCell findCellAt(int x, int y) {
        Iterator it = this.cells.iterator();
        while (it.hasNext()) {
            PatternCell patternCell = (PatternCell) it.next();
            float margin = patternCell.getWidth() * this.hitMargin;
            if (x >= patternCell.getLeft() + margin && x <= patternCell.getRight() - margin && y >= patternCell.getTop() + margin && y <= patternCell.getBottom() - margin) {
                return patternCell;
            }
        }
        return null;
    }

    /**
     * Marks the cell SELECTED and extends linePath according to pathMode.
     */
    public final void selectCell(PatternCell patternCell) {
        this.selectedCells.add(patternCell);
        if (this.patternListener != null) {
            getSelectedIndexes();
        }
        patternCell.setState(CellState.SELECTED);
        Point center = patternCell.getCenter();
        int size = this.selectedCells.size();
        // A single cell only starts the path, and only in mode 1; mode 2 needs two cells before it
        // can draw a segment.
        if (size == 1) {
            if (this.pathMode == 1) {
                this.linePath.moveTo(center.x, center.y);
                return;
            }
            return;
        }
        if (this.pathMode == 1) {
            this.linePath.lineTo(center.x, center.y);
            return;
        }
        // Each end is moved inward by radius along the unit direction. Example: from (100,100) to
        // (300,100) with radius 40, dx = 200, the distance is 200 and the offset is (40,0), so the
        // segment runs from (140,100) to (260,100).
        if (this.pathMode == 2) {
            PatternCell previous = (PatternCell) this.selectedCells.get(this.selectedCells.size() - 2);
            Point previousCenter = previous.getCenter();
            int dx = center.x - previousCenter.x;
            int dy = center.y - previousCenter.y;
            int radius = patternCell.getRadius();
            double distance = Math.sqrt((dy * dy) + (dx * dx));
            double offsetX = radius * dx / distance;
            double offsetY = radius * dy / distance;
            // the segment runs between the two cell circles, not through them
            this.linePath.moveTo((float) (previousCenter.x + offsetX), (float) (previousCenter.y + offsetY));
            this.linePath.lineTo((float) (center.x - offsetX), (float) (center.y - offsetY));
            // The degree is stored on the previous cell and points toward the new one: a move to
            // the right gives atan2(0, 200) = 0°, plus 90 is 90°; a move straight down gives 90 +
            // 90 = 180°.
            previous.setDegree((float) (Math.toDegrees(Math.atan2(dy, dx)) + 90));
            previous.invalidate();
        }
    }

    /**
     * Returns every cell to REGULAR with no direction, empties the selection, clears the path,
     * restores the line colour and drops the trailing line, then redraws.
     */
    public final void reset() {
        Iterator it = this.selectedCells.iterator();
        while (it.hasNext()) {
            PatternCell patternCell = (PatternCell) it.next();
            patternCell.setState(CellState.REGULAR);
            patternCell.degree = -1.0f;
        }
        this.selectedCells.clear();
        this.linePaint.setColor(this.selectedColor);
        this.linePath.reset();
        this.touchX = 0.0f;
        this.touchY = 0.0f;
        invalidate();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // result stays null when no listener is set, and the UP branch then treats it as a
        // failure.
        Boolean result = null;
        boolean accepted = false;
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        // Any action other than DOWN, MOVE, UP and CANCEL is not consumed.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                if (action == null || action.intValue() != MotionEvent.ACTION_UP) {
                    if (action == null || action.intValue() != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    // CANCEL drops the pattern at once, with no error display.
                    reset();
                } else {
                    this.touchX = 0.0f;
                    this.touchY = 0.0f;
                    if (this.patternListener != null) {
                        ArrayList selectedIndexes = getSelectedIndexes();
                        // The listener must be a PatternListener, and its activity must match
                        // kind: an AuthenticationActivity for 0 or a PinAndPatternActivity for any
                        // other value, or these casts throw.
                        PatternListener listener = (PatternListener) this.patternListener;
                        int kind = listener.kind;
                        BaseActivity<?> host = listener.activity;
                        // kind 0 checks the stored pattern, any other kind records a new one
                        switch (kind) {
                            case 0: {
                                AuthenticationActivity activity = (AuthenticationActivity) host;
                                // The stored pattern is the "password" string in the "AppLocker"
                                // prefs, defaulting to "default"; it is compared with
                                // AppConfig.patternToString of the drawn indexes.
                                String password = activity.getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getString("password", "default");
                                if (Objects.equals(password, AppConfig.patternToString(activity, (ArrayList<Integer>) selectedIndexes))) {
                                    activity.openNextScreen();
                                    accepted = true;
                                    break;
                                }
                                // A wrong pattern shows a toast and vibrates for 350 ms, using
                                // VibrationEffect from API 26 and the older call below that.
                                String wrongPassword = activity.getString(R.string.wrong_password);
                                ViewUtils.showToast(activity, wrongPassword, 1500L);
                                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (vibrator != null) {
                                        vibrator.vibrate(VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE));
                                    }
                                } else if (vibrator != null) {
                                    vibrator.vibrate(350L);
                                }
                                // The && short-circuits, so failedAttempts only counts up while
                                // intruderOn is true. The counter is not reset here, so every
                                // failure at or past "size" (default 3) triggers a capture.
                                if (activity.intruderOn && ++activity.failedAttempts
                                        >= activity.getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getInt("size", 3)) {
                                    CameraHelper cameraHelper = activity.cameraHelper;
                                    if (cameraHelper != null) {
                                        // Only reached when a CameraHelper exists; capturePhoto
                                        // gets two ActionCallback objects on the same activity,
                                        // with codes 2 and 3.
                                        cameraHelper.capturePhoto(new ActionCallback(activity, 2), new ActionCallback(activity, 3));
                                    }
                                }
                                break;
                            }
                            default: {
                                PinAndPatternActivity activity = (PinAndPatternActivity) host;
                                // A new pattern needs at least four dots; anything shorter falls
                                // through to the toast below.
                                if (selectedIndexes.size() >= 4) {
                                    accepted = true;
                                }
                                if (accepted) {
                                    // Setup takes two entries: the first one is stored in
                                    // firstInput, and the second must match it before
                                    // showAdThenSave(true) runs.
                                    boolean isConfirming = activity.firstEntryDone;
                                    String pattern = AppConfig.patternToString(activity, (ArrayList<Integer>) selectedIndexes);
                                    if (!isConfirming) {
                                        activity.firstInput = pattern;
                                        activity.firstEntryDone = true;
                                    } else if (Objects.equals(pattern, activity.firstInput)) {
                                        activity.showAdThenSave(true);
                                    } else {
                                        // A confirmation that does not match goes back to the
                                        // first-step UI and warns the user with a toast and a 350
                                        // ms vibration.
                                        activity.setupFirstStepUi();
                                        String wrong = activity.getString(R.string.wrong);
                                        ViewUtils.showToast(activity, wrong, 1500L);
                                        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (vibrator != null) {
                                                vibrator.vibrate(VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE));
                                            }
                                        } else if (vibrator != null) {
                                            vibrator.vibrate(350L);
                                        }
                                    }
                                    activity.setupConfirmUi();
                                    break;
                                }
                                String tooShort = activity.getString(R.string._4_dots);
                                ViewUtils.showToast(activity, tooShort, 1500L);
                                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (vibrator != null) {
                                        vibrator.vibrate(VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE));
                                    }
                                    // On API 26 and later this break skips the older vibrate call
                                    // below.
                                    break;
                                }
                                if (vibrator != null) {
                                    vibrator.vibrate(350L);
                                }
                                break;
                            }
                        }
                        // In setup mode accepted is true for any pattern of four or more dots,
                        // even a mismatched confirmation, so there only too-short patterns show
                        // the error state.
                        result = accepted;
                    }
                    // A failure turns all picked cells and the line red, and after clearDelay (200
                    // ms by default) ActionRunnable code 26 runs on this view; a success resets
                    // straight away.
                    if (result == null || !result.booleanValue()) {
                        Iterator it = this.selectedCells.iterator();
                        while (it.hasNext()) {
                            ((PatternCell) it.next()).setState(CellState.ERROR);
                        }
                        this.linePaint.setColor(this.errorColor);
                        invalidate();
                        postDelayed(new ActionRunnable(26, this), this.clearDelay);
                    } else {
                        reset();
                    }
                }
            } else {
                // MOVE only adds cells that are not already picked, but it updates the finger
                // position on every event, even over gaps, so the trailing line follows the
                // finger.
                PatternCell touchedCell = findCellAt((int) motionEvent.getX(), (int) motionEvent.getY());
                if (touchedCell != null && !this.selectedCells.contains(touchedCell)) {
                    selectCell(touchedCell);
                }
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                invalidate();
            }
        } else {
            // Returning false when the touch starts outside every cell means the view does not
            // take the gesture, so it gets none of that gesture's MOVE or UP events.
            PatternCell touchedCell = findCellAt((int) motionEvent.getX(), (int) motionEvent.getY());
            if (touchedCell == null) {
                return false;
            }
            selectCell(touchedCell);
        }
        return true;
    }

    public final void setOnPatternListener(OnPatternListener onPatternListener) {
        this.patternListener = onPatternListener;
    }

    /**
     * Calling super first draws the cells, so the line paints over them.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        float startX;
        float startY;
        super.dispatchDraw(canvas);
        canvas.drawPath(this.linePath, this.linePaint);
        // No trailing line is drawn without a selection or a recorded finger position.
        if (this.selectedCells.size() <= 0 || this.touchX <= 0.0f || this.touchY <= 0.0f) {
            return;
        }
        // Mode 1 starts the trailing line at the centre of the last cell.
        if (this.pathMode == 1) {
            Point center = ((PatternCell) this.selectedCells.get(this.selectedCells.size() - 1)).getCenter();
            startX = center.x;
            startY = center.y;
        } else {
            if (this.pathMode != 2) {
                return;
            }
            PatternCell last = (PatternCell) this.selectedCells.get(this.selectedCells.size() - 1);
            Point center = last.getCenter();
            // The inside test below uses a square box of side 2 × radius around the centre, not
            // the circle itself.
            int radius = last.getRadius();
            // no trailing line while the finger is still inside the last cell
            if (((float) (center.x - radius)) <= this.touchX && this.touchX <= ((float) (center.x + radius)) && ((float) (center.y - radius)) <= this.touchY && this.touchY <= ((float) (radius + center.y))) {
                return;
            }
            // The start point is moved from the centre to the circle's edge toward the finger.
            // Example: centre (100,100), radius 40 and touch (200,100) give dx = 100 and distance
            // 100, so the line starts at (140,100).
            float dx = this.touchX - center.x;
            float dy = this.touchY - center.y;
            double distance = Math.sqrt((dy * dy) + (dx * dx));
            startX = (float) (dx * radius / distance + center.x);
            startY = (float) (radius * dy / distance + center.y);
        }
        canvas.drawLine(startX, startY, this.touchX, this.touchY, this.linePaint);
    }
}
