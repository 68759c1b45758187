/*
 * Coroutine body for the live-theme screen: fills the view model's list with the four bundled
 * names the first time, then hands that list to the screen's list and adapter on the main thread.
 */
package tasks;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.LiveThmeActivity;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import theme.LiveThemeViewModel;

/** Loads the live themes (the app's bundled theme pictures) into the screen's list. */
public final class LoadThemesTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final List<String> LIVE_THEMES = Arrays.asList("live_theme_1", "live_theme_2", "live_theme_3", "live_theme_4");
    public final LiveThmeActivity activity;

    public LoadThemesTask(LiveThmeActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        LiveThemeViewModel viewModel = activity.viewModel.getValue();
        // The check keeps a retained view model, such as after rotation, from getting the names
        // twice.
        if (viewModel.themes.isEmpty()) {
            viewModel.themes.addAll(LIVE_THEMES);
        }
        // The list is handed to the screen once its onCreate has built the adapter.
        new Handler(Looper.getMainLooper()).post(() -> {
            activity.themeList.clear();
            activity.themeList.addAll(viewModel.themes);
            activity.liveThemeAdapter.setItems(viewModel.themes);
        });
        return Unit.INSTANCE;
    }
}
