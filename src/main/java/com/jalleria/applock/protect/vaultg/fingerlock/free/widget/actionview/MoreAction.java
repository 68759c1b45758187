/*
 * Three short dashes stacked at y 0.25, 0.5 and 0.75, with isPlus overridden to return true.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

public class MoreAction extends Action {

    public MoreAction() {
        lineData = new float[]{
                0.435f, 0.25f, 0.565f, 0.25f,
                0.435f, 0.5f, 0.565f, 0.5f,
                0.435f, 0.75f, 0.565f, 0.75f};
    }

    @Override
    public boolean isPlus() {
        return true;
    }
}
