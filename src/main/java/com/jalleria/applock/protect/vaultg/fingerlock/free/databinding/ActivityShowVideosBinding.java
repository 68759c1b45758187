/*
 * Wraps the root of the activity_show_videos layout, a ConstraintLayout, without looking up any
 * child views; both inflate overloads end in bind, which only checks the root for null.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityShowVideosBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityShowVideosBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ActivityShowVideosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityShowVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException only for a null root; a root that is not a ConstraintLayout
     * fails the cast with ClassCastException instead.
     */
    public static ActivityShowVideosBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityShowVideosBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
