/*
 * Holds the premium screen's views so its code can reach them as typed fields instead of repeated
 * lookups; the constructor takes each view once and getRoot hands back the outermost one, which is
 * what the screen installs as its content.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class PremiumBinding implements ViewBinding {
    /**
     * Outermost layout of the screen; getRoot returns this very object, so every other field is a
     * view somewhere inside it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView crossProBtn;
    public final View middleViews;
    public final androidx.appcompat.widget.AppCompatTextView monthlyTv;
    public final androidx.appcompat.widget.AppCompatTextView ppBottomTv;
    public final androidx.appcompat.widget.AppCompatTextView priceTv;
    public final androidx.appcompat.widget.AppCompatTextView proBtn;
    public final androidx.appcompat.widget.AppCompatTextView termOfUseBottomTv;

    /**
     * Every field is final and set only here, so a binding never points at views from another
     * inflation.
     */
    public PremiumBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView crossProBtn, View middleViews, androidx.appcompat.widget.AppCompatTextView monthlyTv, androidx.appcompat.widget.AppCompatTextView ppBottomTv, androidx.appcompat.widget.AppCompatTextView priceTv, androidx.appcompat.widget.AppCompatTextView proBtn, androidx.appcompat.widget.AppCompatTextView termOfUseBottomTv) {
        this.rootView = rootView;
        this.crossProBtn = crossProBtn;
        this.middleViews = middleViews;
        this.monthlyTv = monthlyTv;
        this.ppBottomTv = ppBottomTv;
        this.priceTv = priceTv;
        this.proBtn = proBtn;
        this.termOfUseBottomTv = termOfUseBottomTv;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
