/*
 * Logs each page the trash pager settles on, under the TrashActivity tag, and has no other effect.
 */
package ui;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

/** Notes which trash page is shown. */
public final class TrashPageListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        Log.d("TrashActivity", "page " + position);
    }
}
