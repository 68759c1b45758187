/*
 * Gives typed access to the views of the activity_splash layout, whose root is a RelativeLayout.
 * inflate creates the view tree and hands its root to bind. bind then finds twenty-one required
 * children one at a time in a fixed order, wraps the included loading block in its own binding,
 * and builds the holder only after every lookup succeeds. If any child is absent, bind stops at
 * that point and throws a NullPointerException naming the missing id, so a partly filled binding
 * never exists and every public field of a built instance is non-null.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Holds the same object as mainLayout; bind passes the cast root into both parameters.
     */
    private final RelativeLayout rootView;
    public final TextView PrivacyButton;
    public final RelativeLayout afterAdsShow;
    public final FrameLayout bannerAds;
    public final ImageView imgText;
    public final ConstraintLayout layoutFinger;
    public final RelativeLayout layoutStart;
    public final ConstraintLayout layoutText;
    /**
     * A nested binding, not a view: bind builds it from the child with id loading, right after
     * that child is found.
     */
    public final InterstialAdsLoadingBinding loading;
    public final LottieAnimationView loadingProgress;
    public final LottieAnimationView lottieAnimationView;
    /**
     * Never looked up: it is the root itself, cast to RelativeLayout.
     */
    public final RelativeLayout mainLayout;
    public final LinearLayout policyLayout;
    public final TextView privacyTv;
    public final ProgressBar progress;
    public final TextView second;
    public final RelativeLayout splashLayout;
    public final TextView textviews;
    public final TextView tvAppLock;
    public final TextView tvContainAd;
    public final TextView tvStart;
    public final VideoView videoView;
    /**
     * Typed only as View, so only the base View API is available without a cast.
     */
    public final View view;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * mainLayout.
     */
    private ActivitySplashBinding(RelativeLayout rootView, TextView PrivacyButton, RelativeLayout afterAdsShow, FrameLayout bannerAds, ImageView imgText, ConstraintLayout layoutFinger, RelativeLayout layoutStart, ConstraintLayout layoutText, InterstialAdsLoadingBinding loading, LottieAnimationView loadingProgress, LottieAnimationView lottieAnimationView, RelativeLayout mainLayout, LinearLayout policyLayout, TextView privacyTv, ProgressBar progress, TextView second, RelativeLayout splashLayout, TextView textviews, TextView tvAppLock, TextView tvContainAd, TextView tvStart, VideoView videoView, View view) {
        this.rootView = rootView;
        this.PrivacyButton = PrivacyButton;
        this.afterAdsShow = afterAdsShow;
        this.bannerAds = bannerAds;
        this.imgText = imgText;
        this.layoutFinger = layoutFinger;
        this.layoutStart = layoutStart;
        this.layoutText = layoutText;
        this.loading = loading;
        this.loadingProgress = loadingProgress;
        this.lottieAnimationView = lottieAnimationView;
        this.mainLayout = mainLayout;
        this.policyLayout = policyLayout;
        this.privacyTv = privacyTv;
        this.progress = progress;
        this.second = second;
        this.splashLayout = splashLayout;
        this.textviews = textviews;
        this.tvAppLock = tvAppLock;
        this.tvContainAd = tvContainAd;
        this.tvStart = tvStart;
        this.videoView = videoView;
        this.view = view;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent is used during inflation only for layout params, because the inflater is told not
     * to attach. With attachToParent true the root is added afterwards through addView, so a null
     * parent in that case throws a NullPointerException. With false, the caller must add getRoot
     * to a container itself.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the same order as the constructor's parameters, except mainLayout, which
     * comes from a cast between lottieAnimationView and policy_layout. Each success nests one
     * level deeper. Each failure sets id in the matching else branch and unwinds to the single
     * throw at the end, so only the first missing view is reported, however many others are also
     * absent.
     */
    public static ActivitySplashBinding bind(View rootView) {
        // Preset to the first id because a missing Privacy_Button has no else branch and falls
        // straight to the throw with this value.
        int id = R.id.Privacy_Button;
        // findChildViewById searches the root's child subtrees in order and returns the first
        // match, or null if nothing matches or the root is not a ViewGroup. The result is cast
        // through a generic type parameter, so a view of another class carrying this id fails with
        // ClassCastException at the assignment rather than producing null.
        TextView privacyButtonView = ViewBindings.findChildViewById(rootView, R.id.Privacy_Button);
        if (privacyButtonView != null) {
            int afterAdsShowId = R.id.afterAdsShow;
            RelativeLayout afterAdsShowView = ViewBindings.findChildViewById(rootView, R.id.afterAdsShow);
            if (afterAdsShowView != null) {
                int bannerAdsId = R.id.banner_ads;
                FrameLayout bannerAdsView = ViewBindings.findChildViewById(rootView, R.id.banner_ads);
                if (bannerAdsView != null) {
                    int imgTextId = R.id.imgText;
                    ImageView imgTextView = ViewBindings.findChildViewById(rootView, R.id.imgText);
                    if (imgTextView != null) {
                        int layoutFingerId = R.id.layoutFinger;
                        ConstraintLayout layoutFingerView = ViewBindings.findChildViewById(rootView, R.id.layoutFinger);
                        if (layoutFingerView != null) {
                            int layoutStartId = R.id.layout_start;
                            RelativeLayout layoutStartView = ViewBindings.findChildViewById(rootView, R.id.layout_start);
                            if (layoutStartView != null) {
                                int layoutTextId = R.id.layoutText;
                                ConstraintLayout layoutTextView = ViewBindings.findChildViewById(rootView, R.id.layoutText);
                                if (layoutTextView != null) {
                                    int loadingId = R.id.loading;
                                    View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading);
                                    if (loadingView != null) {
                                        // The included block is bound as soon as its view is
                                        // found, before loadingProgress is looked up. If a later
                                        // lookup fails, this binding is simply dropped along with
                                        // the exception.
                                        InterstialAdsLoadingBinding loadingBinding = InterstialAdsLoadingBinding.bind(loadingView);
                                        int loadingProgressId = R.id.loadingProgress;
                                        LottieAnimationView loadingProgressView = ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
                                        if (loadingProgressView != null) {
                                            int lottieAnimationViewId = R.id.lottieAnimationView;
                                            LottieAnimationView lottieAnimationViewView = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView);
                                            if (lottieAnimationViewView != null) {
                                                // mainLayout needs no lookup because it is the root.
                                                // A root of any other type throws ClassCastException
                                                // here, after ten lookups have already passed, not
                                                // the NullPointerException used for missing views.
                                                RelativeLayout mainLayoutView = (RelativeLayout) rootView;
                                                int policyLayoutId = R.id.policy_layout;
                                                LinearLayout policyLayoutView = ViewBindings.findChildViewById(rootView, R.id.policy_layout);
                                                if (policyLayoutView != null) {
                                                    int privacyTvId = R.id.privacy_tv;
                                                    TextView privacyTvView = ViewBindings.findChildViewById(rootView, R.id.privacy_tv);
                                                    if (privacyTvView != null) {
                                                        int progressId = R.id.progress;
                                                        ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
                                                        if (progressView != null) {
                                                            int secondId = R.id.second;
                                                            TextView secondView = ViewBindings.findChildViewById(rootView, R.id.second);
                                                            if (secondView != null) {
                                                                int splashLayoutId = R.id.splash_layout;
                                                                RelativeLayout splashLayoutView = ViewBindings.findChildViewById(rootView, R.id.splash_layout);
                                                                if (splashLayoutView != null) {
                                                                    int textviewsId = R.id.textviews;
                                                                    TextView textviewsView = ViewBindings.findChildViewById(rootView, R.id.textviews);
                                                                    if (textviewsView != null) {
                                                                        int tvAppLockId = R.id.tvAppLock;
                                                                        TextView tvAppLockView = ViewBindings.findChildViewById(rootView, R.id.tvAppLock);
                                                                        if (tvAppLockView != null) {
                                                                            int tvContainAdId = R.id.tvContainAd;
                                                                            TextView tvContainAdView = ViewBindings.findChildViewById(rootView, R.id.tvContainAd);
                                                                            if (tvContainAdView != null) {
                                                                                int tvStartId = R.id.tv_start;
                                                                                TextView tvStartView = ViewBindings.findChildViewById(rootView, R.id.tv_start);
                                                                                if (tvStartView != null) {
                                                                                    int videoViewId = R.id.videoView;
                                                                                    VideoView videoViewView = ViewBindings.findChildViewById(rootView, R.id.videoView);
                                                                                    if (videoViewView != null) {
                                                                                        int viewId = R.id.view;
                                                                                        View viewView = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                        if (viewView != null) {
                                                                                            // Reached only when all twenty-one lookups have
                                                                                            // succeeded. mainLayoutView fills both the private
                                                                                            // root field and the public mainLayout field.
                                                                                            return new ActivitySplashBinding(mainLayoutView, privacyButtonView, afterAdsShowView, bannerAdsView, imgTextView, layoutFingerView, layoutStartView, layoutTextView, loadingBinding, loadingProgressView, lottieAnimationViewView, mainLayoutView, policyLayoutView, privacyTvView, progressView, secondView, splashLayoutView, textviewsView, tvAppLockView, tvContainAdView, tvStartView, videoViewView, viewView);
                                                                                        }
                                                                                        // Only the final lookup failed here; every other
                                                                                        // required view was found and the loading binding
                                                                                        // was already built.
                                                                                        id = viewId;
                                                                                    } else {
                                                                                        id = videoViewId;
                                                                                    }
                                                                                } else {
                                                                                    id = tvStartId;
                                                                                }
                                                                            } else {
                                                                                id = tvContainAdId;
                                                                            }
                                                                        } else {
                                                                            id = tvAppLockId;
                                                                        }
                                                                    } else {
                                                                        id = textviewsId;
                                                                    }
                                                                } else {
                                                                    id = splashLayoutId;
                                                                }
                                                            } else {
                                                                id = secondId;
                                                            }
                                                        } else {
                                                            id = progressId;
                                                        }
                                                    } else {
                                                        id = privacyTvId;
                                                    }
                                                } else {
                                                    // Example: a layout that has every view up to
                                                    // lottieAnimationView but lacks policy_layout lands
                                                    // here, so the message names policy_layout even if
                                                    // privacy_tv and the views after it are missing too.
                                                    id = policyLayoutId;
                                                }
                                            } else {
                                                id = lottieAnimationViewId;
                                            }
                                        } else {
                                            id = loadingProgressId;
                                        }
                                    } else {
                                        // When loading is absent, InterstialAdsLoadingBinding.bind
                                        // is never called, and the error names loading instead.
                                        id = loadingId;
                                    }
                                } else {
                                    id = layoutTextId;
                                }
                            } else {
                                id = layoutStartId;
                            }
                        } else {
                            id = layoutFingerId;
                        }
                    } else {
                        id = imgTextId;
                    }
                } else {
                    id = bannerAdsId;
                }
            } else {
                id = afterAdsShowId;
            }
        }
        // getResourceName gives the package:type/entry form, so a missing tv_start ends the
        // message with id/tv_start. The name comes from the root's resources, so a null root makes
        // every lookup return null and then fails on this call with a plain NullPointerException
        // that carries no id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
