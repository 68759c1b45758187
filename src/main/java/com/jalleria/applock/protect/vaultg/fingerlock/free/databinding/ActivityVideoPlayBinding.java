/*
 * Binds the activity_video_play layout: a ConstraintLayout root holding an included back block,
 * wrapped in its own binding, and a media3 PlayerView. bind finds the back block first and the
 * player second, and throws with the missing id's resource name if either is absent.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
    /**
     * Built from the included view during bind, before playerView is looked up.
     */
    public final LayoutBackBinding back;
    public final PlayerView playerView;
    private final ConstraintLayout rootView;

    private ActivityVideoPlayBinding(ConstraintLayout rootView, LayoutBackBinding back, PlayerView playerView) {
        this.rootView = rootView;
        this.back = back;
        this.playerView = playerView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent only supplies layout params; the root is added to it afterwards only when
     * attachToParent is true, which requires a non-null parent.
     */
    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoPlayBinding bind(View rootView) {
        // Stays as back's id when the first lookup fails, because that path has no else branch.
        int id = R.id.back;
        View backView = ViewBindings.findChildViewById(rootView, R.id.back);
        if (backView != null) {
            LayoutBackBinding backBinding = LayoutBackBinding.bind(backView);
            int playerViewId = R.id.playerView;
            PlayerView playerViewView = ViewBindings.findChildViewById(rootView, R.id.playerView);
            if (playerViewView != null) {
                return new ActivityVideoPlayBinding((ConstraintLayout) rootView, backBinding, playerViewView);
            }
            // Only playerView can be missing here, since back was already found and bound.
            id = playerViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
