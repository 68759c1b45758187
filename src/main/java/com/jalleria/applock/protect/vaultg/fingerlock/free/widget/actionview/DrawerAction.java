/*
 * Drawer glyph: three evenly spaced horizontal lines, each running from x 0.1375 to 0.8625.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview;

public class DrawerAction extends Action {

    public DrawerAction() {
        lineData = new float[]{
                0.1375f, 0.29299998f, 0.8625f, 0.29299998f,
                0.1375f, 0.5f, 0.8625f, 0.5f,
                0.1375f, 0.707f, 0.8625f, 0.707f};
    }
}
