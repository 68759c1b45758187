/*
 * Bundles the recovery setup screen's views: ButtonClickListener reads the typed answer from here,
 * trims it and saves it, while the two nested bindings carry the views of the ad and loading
 * layouts included in the screen.
 */
package databinding;

import android.view.View;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class RecoverSetBinding implements ViewBinding {
    public final android.widget.RelativeLayout rootView;
    /**
     * Text field for the answer; ButtonClickListener trims its text, so an answer of only spaces
     * counts as empty and is refused.
     */
    public final android.widget.EditText answer;
    public final androidx.appcompat.widget.AppCompatImageView clearButton;
    public final android.widget.Button confirmButton;
    /**
     * Nested binding of an included layout; its views are reached through this object, not as
     * fields of this class.
     */
    public final SmallNativeLayoutBinding loadNative;
    public final InterstialAdsLoadingBinding loading;
    public final android.widget.Spinner questionsSpinner;
    public final androidx.appcompat.widget.AppCompatTextView skip;

    public RecoverSetBinding(android.widget.RelativeLayout rootView, android.widget.EditText answer, androidx.appcompat.widget.AppCompatImageView clearButton, android.widget.Button confirmButton, SmallNativeLayoutBinding loadNative, InterstialAdsLoadingBinding loading, android.widget.Spinner questionsSpinner, androidx.appcompat.widget.AppCompatTextView skip) {
        this.rootView = rootView;
        this.answer = answer;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.loadNative = loadNative;
        this.loading = loading;
        this.questionsSpinner = questionsSpinner;
        this.skip = skip;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
