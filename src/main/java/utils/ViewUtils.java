/*
 * Small static helpers for views and windows that the screens call instead of repeating the same
 * setup.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** View helpers of the fresh screens: toast, click, status bar and the unlock animation. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The unlock animation: the lock layout fades and shrinks away over the given time. */
    public static void playUnlockAnimation(View layout, String animName, long durationMs) {
        // "Default" keeps full size and only fades. Any other name, null included, also shrinks
        // the layout to 80 %.
        float scale = "Default".equals(animName) ? 1f : 0.8f;
        layout.animate().alpha(0f).scaleX(scale).scaleY(scale).setDuration(durationMs).start();
    }

    public static void showToast(Context context, String message, long durationMs) {
        // A toast has only two lengths, so any duration over 2000 ms maps to long and the rest,
        // 2000 included, to short.
        Toast.makeText(context, message, durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }

    public static void setStatusBar(Activity activity, boolean lightIcons, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // Passing true selects the light status-bar appearance, which draws dark icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightIcons);
    }
}
