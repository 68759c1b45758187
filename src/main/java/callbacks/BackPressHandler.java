/*
 * Back handler that does nothing, so Back is ignored on its screen while it is enabled.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

/** Swallows Back on a screen the user must finish (the permission step). */
public final class BackPressHandler extends OnBackPressedCallback {
    public BackPressHandler(boolean enabled) {
        // When created disabled, Back falls through to the next handler or the default.
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
