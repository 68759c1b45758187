/*
 * Template for the app's dialogs: subclasses supply a layout id, a width fraction, setup code and
 * optional animator sets, and the base wires them into the dialog lifecycle. onCreate inflates the
 * layout and then calls init(), attaching to the window sizes the window and starts the enter set,
 * and dismiss starts the exit set before closing.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * Base of the app's dialogs: sets the subclass's content view, sizes the window to
 * setWidthScale() of the screen width, calls init(), and plays the enter and exit animations when
 * a subclass gives them.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    protected abstract int getContentViewId();

    protected abstract float setWidthScale();

    protected abstract void init();

    protected abstract AnimatorSet setEnterAnim();

    protected abstract AnimatorSet setExitAnim();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // init() runs after setContentView, so subclasses can look up their views there.
        init();
    }

    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is a fraction of the screen width, for example 1080 px × 0.85 = 918 px,
        // truncated by the int cast.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * setWidthScale());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        if (exit != null) {
            exit.start();
        }
        // The dialog closes right after start(), so dismissal does not wait for the exit set to
        // finish.
        super.dismiss();
    }
}
