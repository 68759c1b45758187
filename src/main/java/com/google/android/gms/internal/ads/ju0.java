package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The decompiled screens' own view helpers (toast, click, status bar, lock animation), kept under
 * the name their callers import. It is app code, not part of Google Mobile Ads.
 */
public final class ju0 {
    private ju0() {
    }

    /** The unlock animation: the lock layout fades and shrinks away over the given time. */
    public static void b(View layout, String animName, long durationMs) {
        float scale = "Default".equals(animName) ? 1f : 0.8f;
        layout.animate().alpha(0f).scaleX(scale).scaleY(scale).setDuration(durationMs).start();
    }

    public static void M0(Context context, String message, long durationMs) {
        Toast.makeText(context, message, durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void I0(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }

    public static void d0(Activity activity, boolean lightIcons, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightIcons);
    }
}
