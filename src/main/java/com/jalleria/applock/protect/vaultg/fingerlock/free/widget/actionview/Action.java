/*
 * Base type for ActionView glyphs. ActionView copies lineData for display and morphs from one
 * action's lineData to another's.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

import java.util.ArrayList;
import java.util.List;

/**
 * A glyph drawn by ActionView: three lines of four values each (x1, y1, x2, y2, as fractions of
 * the view's size). lineSegments, when given, name the start offsets of the lines to draw.
 */
public abstract class Action {
    protected float[] lineData;
    protected List<LineSegment> lineSegments = new ArrayList<>();

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isPlus() {
        return false;
    }
}
