/*
 * Keeps the live-theme names in a list that outlives configuration changes of the screen.
 */
package theme;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/** Holds the live themes of the live-theme screen across configuration changes. */
public final class LiveThemeViewModel extends ViewModel {
    public final ArrayList<String> themes = new ArrayList<>();
}
