/*
 * One page of the theme pager: a two-column grid backed by a LiveThemeAdapter whose items are
 * drawable names. The list is picked in onResume from the "position" argument, and a tap passes
 * the name to the static AppConfig.callback. newInstance must be used so the argument is present.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.AppConfig;

/** One theme page: 0 wallpapers, 1 custom colours, 2 the live themes the user downloaded. */
public final class ThemePageFragment extends Fragment {
    public static final List<String> WALLPAPERS = Arrays.asList("theme_wallpaper_1", "theme_wallpaper_2", "theme_wallpaper_3", "theme_wallpaper_4");
    public static final List<String> CUSTOM = Arrays.asList("theme_custom_1", "theme_custom_2", "theme_custom_3");

    /**
     * The page index travels in the arguments bundle so it survives the fragment being recreated.
     */
    public static ThemePageFragment newInstance(int position) {
        ThemePageFragment fragment = new ThemePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is the whole view, which onResume relies on when it casts
        // requireView().
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Kind 0 means every cell gets the even height; only kind 2 staggers.
        LiveThemeAdapter adapter = new LiveThemeAdapter(0, requireActivity());
        adapter.itemListener = (position, item) -> {
            // With no callback registered, a tap does nothing.
            if (AppConfig.callback != null) {
                AppConfig.callback.onThemeApplied((String) item);
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so themes downloaded while this page was away appear on
        // return.
        int position = requireArguments().getInt("position");
        // Position 0 gives WALLPAPERS, 1 gives CUSTOM, any other value the stored
        // "downloaded_themes" set copied into a list; with no stored set the grid is empty.
        List<String> themes = position == 0 ? WALLPAPERS : position == 1 ? CUSTOM
                : new ArrayList<>(AppConfig.prefs(requireContext()).getStringSet("downloaded_themes", new java.util.LinkedHashSet<>()));
        ((LiveThemeAdapter) ((RecyclerView) requireView()).getAdapter()).setItems(themes);
    }
}
