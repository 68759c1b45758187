/*
 * Holds typed references to the views of the activity_slider layout: plain widgets, three included
 * sections and a small native block, each wrapped in its own binding object. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a root they already have.
 * bind looks up each required child in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws, naming the first id it could not find, so every field of a built
 * instance is final and non-null.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivitySliderBinding implements ViewBinding {
    public final LayoutSliderAppLockerBinding appLocker;
    public final LayoutSliderExtraSecurityBinding extraSecurity;
    public final ConstraintLayout layoutAnime;
    public final ConstraintLayout layoutInclude;
    public final SmallNativeLayoutBinding loadNative;
    /**
     * Never looked up: bind casts the root itself into this field, so main and rootView hold the
     * same ConstraintLayout.
     */
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final TextView tvMassage;
    public final TextView tvSkip;
    public final TextView tvTitle;
    public final LayoutSliderUnlockedMethodBinding unlockedMethod;
    public final VideoView videoView;

    /**
     * Private, so the only way to build an instance is through bind, which calls this only after
     * every lookup has succeeded.
     */
    private ActivitySliderBinding(ConstraintLayout rootView, LayoutSliderAppLockerBinding appLocker, LayoutSliderExtraSecurityBinding extraSecurity, ConstraintLayout layoutAnime, ConstraintLayout layoutInclude, SmallNativeLayoutBinding loadNative, ConstraintLayout main, TextView tvMassage, TextView tvSkip, TextView tvTitle, LayoutSliderUnlockedMethodBinding unlockedMethod, VideoView videoView) {
        this.rootView = rootView;
        this.appLocker = appLocker;
        this.extraSecurity = extraSecurity;
        this.layoutAnime = layoutAnime;
        this.layoutInclude = layoutInclude;
        this.loadNative = loadNative;
        this.main = main;
        this.tvMassage = tvMassage;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.unlockedMethod = unlockedMethod;
        this.videoView = videoView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater never attaches the root itself, so the parent only supplies layout params. When
     * attachToParent is true the root is added afterwards, and parent must then be non-null or
     * addView throws a NullPointerException.
     */
    public static ActivitySliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches each child subtree of the
     * root and never matches the root itself. A null result drops into that level's else branch,
     * which stores the failing id and unwinds to the single throw, so later lookups are never
     * tried.
     */
    public static ActivitySliderBinding bind(View rootView) {
        // Preset to appLocker's id because a missing first view has no else branch; it falls
        // straight to the throw with this value.
        int id = R.id.appLocker;
        View appLockerView = ViewBindings.findChildViewById(rootView, R.id.appLocker);
        if (appLockerView != null) {
            // The section's binding is built as soon as its view is found, before the remaining
            // lookups run.
            LayoutSliderAppLockerBinding appLockerBinding = LayoutSliderAppLockerBinding.bind(appLockerView);
            int extraSecurityId = R.id.extraSecurity;
            View extraSecurityView = ViewBindings.findChildViewById(rootView, R.id.extraSecurity);
            if (extraSecurityView != null) {
                LayoutSliderExtraSecurityBinding extraSecurityBinding = LayoutSliderExtraSecurityBinding.bind(extraSecurityView);
                int layoutAnimeId = R.id.layoutAnime;
                ConstraintLayout layoutAnimeView = ViewBindings.findChildViewById(rootView, R.id.layoutAnime);
                if (layoutAnimeView != null) {
                    int layoutIncludeId = R.id.layoutInclude;
                    ConstraintLayout layoutIncludeView = ViewBindings.findChildViewById(rootView, R.id.layoutInclude);
                    if (layoutIncludeView != null) {
                        int loadNativeId = R.id.load_native;
                        View loadNativeView = ViewBindings.findChildViewById(rootView, R.id.load_native);
                        if (loadNativeView != null) {
                            SmallNativeLayoutBinding loadNativeBinding = SmallNativeLayoutBinding.bind(loadNativeView);
                            // A cast rather than a lookup. A root that is not a ConstraintLayout
                            // fails here with ClassCastException, after five lookups have already
                            // passed.
                            ConstraintLayout mainView = (ConstraintLayout) rootView;
                            int tvMassageId = R.id.tvMassage;
                            TextView tvMassageView = ViewBindings.findChildViewById(rootView, R.id.tvMassage);
                            if (tvMassageView != null) {
                                int tvSkipId = R.id.tvSkip;
                                TextView tvSkipView = ViewBindings.findChildViewById(rootView, R.id.tvSkip);
                                if (tvSkipView != null) {
                                    int tvTitleId = R.id.tvTitle;
                                    TextView tvTitleView = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                    if (tvTitleView != null) {
                                        int unlockedMethodId = R.id.unlockedMethod;
                                        View unlockedMethodView = ViewBindings.findChildViewById(rootView, R.id.unlockedMethod);
                                        if (unlockedMethodView != null) {
                                            LayoutSliderUnlockedMethodBinding unlockedMethodBinding = LayoutSliderUnlockedMethodBinding.bind(unlockedMethodView);
                                            int videoViewId = R.id.videoView;
                                            VideoView videoViewView = ViewBindings.findChildViewById(rootView, R.id.videoView);
                                            if (videoViewView != null) {
                                                // Reached only when all ten lookups have returned a
                                                // view.
                                                return new ActivitySliderBinding((ConstraintLayout) rootView, appLockerBinding, extraSecurityBinding, layoutAnimeView, layoutIncludeView, loadNativeBinding, mainView, tvMassageView, tvSkipView, tvTitleView, unlockedMethodBinding, videoViewView);
                                            }
                                            // Here videoView is the view that is missing, because
                                            // every earlier lookup had to succeed to reach this
                                            // branch.
                                            id = videoViewId;
                                        } else {
                                            id = unlockedMethodId;
                                        }
                                    } else {
                                        id = tvTitleId;
                                    }
                                } else {
                                    id = tvSkipId;
                                }
                            } else {
                                id = tvMassageId;
                            }
                        } else {
                            id = loadNativeId;
                        }
                    } else {
                        id = layoutIncludeId;
                    }
                } else {
                    id = layoutAnimeId;
                }
            } else {
                id = extraSecurityId;
            }
        }
        // getResourceName turns the stored id into its package:type/entry name. For example, if
        // tvSkip is absent but all six views before it exist, id holds tvSkipId and the message
        // ends in id/tvSkip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
