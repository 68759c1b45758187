/*
 * Holds final references to ten TextViews named zero to nine, four plain views named pinview1 to
 * pinview4, a cancel image and two inner constraint layouts, all set once by the constructor.
 * Other bindings hold it in their pinLayout field, and its getRoot gives the root of that included
 * layout.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class PinLayoutBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView cancel;
    public final androidx.constraintlayout.widget.ConstraintLayout childPinLayout;
    public final android.widget.TextView eight;
    public final android.widget.TextView five;
    public final android.widget.TextView four;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNumbers;
    public final android.widget.TextView nine;
    public final android.widget.TextView one;
    /**
     * Typed as plain View, so this holder fixes no subclass for these four views.
     */
    public final View pinview1;
    public final View pinview2;
    public final View pinview3;
    public final View pinview4;
    public final android.widget.TextView seven;
    public final android.widget.TextView six;
    public final android.widget.TextView three;
    public final android.widget.TextView two;
    public final android.widget.TextView zero;

    /**
     * The digit parameters are in alphabetical order of their names, not numeric order; for
     * example, eight comes before five and nine. All ten are TextViews, so a misplaced one
     * compiles and binds the wrong view.
     */
    public PinLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView cancel, androidx.constraintlayout.widget.ConstraintLayout childPinLayout, android.widget.TextView eight, android.widget.TextView five, android.widget.TextView four, androidx.constraintlayout.widget.ConstraintLayout layoutNumbers, android.widget.TextView nine, android.widget.TextView one, View pinview1, View pinview2, View pinview3, View pinview4, android.widget.TextView seven, android.widget.TextView six, android.widget.TextView three, android.widget.TextView two, android.widget.TextView zero) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.childPinLayout = childPinLayout;
        this.eight = eight;
        this.five = five;
        this.four = four;
        this.layoutNumbers = layoutNumbers;
        this.nine = nine;
        this.one = one;
        this.pinview1 = pinview1;
        this.pinview2 = pinview2;
        this.pinview3 = pinview3;
        this.pinview4 = pinview4;
        this.seven = seven;
        this.six = six;
        this.three = three;
        this.two = two;
        this.zero = zero;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
