/*
 * Base activity that turns a screen's view binding into its content view. Subclasses only
 * implement inflateBinding(); getBinding() creates the binding on first use and returns that same
 * instance afterwards.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the fresh screens: each one inflates its view binding in inflateBinding(), and
 * onCreate shows its root.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public abstract ViewBinding inflateBinding();

    @SuppressWarnings("unchecked")
    public VB getBinding() {
        // Lazy, so inflateBinding runs once and every caller shares the same binding and views.
        if (binding == null) {
            binding = (VB) inflateBinding();
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set right after super.onCreate, so inflateBinding must not depend on anything
        // a subclass sets up later in its own onCreate.
        setContentView(getBinding().getRoot());
    }
}
