/*
 * Supplies a ViewPager2 with count pages, each built fresh from its index: trash pages for kind 3,
 * theme pages otherwise.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Tab pages: kind 2 the theme pages (wallpaper, custom, downloaded), kind 3 the trash pages. */
public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final int count;
    public final int kind;

    public ThemePagerAdapter(FragmentActivity activity, int count, int kind) {
        super(activity);
        this.count = count;
        this.kind = kind;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any kind other than 3 yields theme pages; the page index becomes the fragment's
        // "position" argument.
        return kind == 3 ? TrashPageFragment.newInstance(position) : ThemePageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // The caller decides how many pages exist, so positions run from 0 to count - 1.
        return count;
    }
}
