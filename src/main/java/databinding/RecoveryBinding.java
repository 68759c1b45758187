/*
 * Bundles the recovery screen's views (an answer field, a clear button, a confirm button and a
 * text view), all set once by the constructor and reachable as final fields.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class RecoveryBinding implements ViewBinding {
    public final android.widget.RelativeLayout rootView;
    public final android.widget.EditText answer;
    public final android.widget.TextView answer1;
    public final android.widget.ImageView clearButton;
    public final android.widget.Button confirmButton;

    public RecoveryBinding(android.widget.RelativeLayout rootView, android.widget.EditText answer, android.widget.TextView answer1, android.widget.ImageView clearButton, android.widget.Button confirmButton) {
        this.rootView = rootView;
        this.answer = answer;
        this.answer1 = answer1;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns the outermost RelativeLayout that holds the other four views.
     */
    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
