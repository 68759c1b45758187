/*
 * Plus glyph: a vertical and a horizontal line through the centre, with the vertical line repeated
 * as a third pair.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

public class PlusAction extends Action {

    public PlusAction() {
        lineData = new float[]{
                0.5f, 0.20833331f, 0.5f, 0.7916667f,
                0.20833333f, 0.5f, 0.7916667f, 0.5f,
                0.5f, 0.20833331f, 0.5f, 0.7916667f};
    }
}
