/*
 * Back-arrow glyph in unit-square coordinates: an upper diagonal, a horizontal shaft and a lower
 * diagonal, all starting at the left tip.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

public class BackAction extends Action {

    public BackAction() {
        lineData = new float[]{0.21875f, 0.5f,
                0.52f, 0.2f, 0.21875f, 0.5f, 0.82f, 0.5f,
                0.21875f, 0.5f, 0.52f, 0.8f};
        lineSegments.add(new LineSegment(0, 8));
        lineSegments.add(new LineSegment(4));
    }
}
