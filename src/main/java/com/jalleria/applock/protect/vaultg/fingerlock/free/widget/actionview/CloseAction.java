/*
 * Close (X) glyph: two diagonals crossing the unit square, with the first diagonal repeated as a
 * third pair of points.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

public class CloseAction extends Action {

    public CloseAction() {
        lineData = new float[]{
                0.239375f, 0.239375f, 0.760625f, 0.760625f,
                0.239375f, 0.760625f, 0.760625f, 0.239375f,
                0.239375f, 0.239375f, 0.760625f, 0.760625f
        };
    }
}
