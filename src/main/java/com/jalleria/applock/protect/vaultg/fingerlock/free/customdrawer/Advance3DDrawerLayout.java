/*
 * A DrawerLayout subclass that adds no behavior of its own.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.customdrawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The home screen's drawer: a DrawerLayout that its callers open and close.
 */
public class Advance3DDrawerLayout extends DrawerLayout {

    public Advance3DDrawerLayout(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the layout is inflated from XML.
     */
    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
