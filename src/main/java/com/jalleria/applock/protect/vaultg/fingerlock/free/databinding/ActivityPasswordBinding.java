/*
 * Binds the activity_password layout to typed fields. The inflate methods create the view tree and
 * hand it to bind. bind looks up each required child by id in a fixed order, wraps the included
 * load_native layout in its own binding, and takes the root itself by cast. It builds the instance
 * only when every child is present. The first absent child stops the search and raises an
 * exception carrying that child's resource name, so a partly filled binding is never returned.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.takwolf.android.lock9.Lock9View;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * The same object as passwordParent, because bind assigns both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewRootContainer;

  @NonNull
  public final ConstraintLayout appIcon;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final ConstraintLayout constraintBanner;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView gesturepwdUnlockFace;

  @NonNull
  public final FrameLayout guideline;

  @NonNull
  public final FrameLayout guideline1;

  @NonNull
  public final ImageView ivShowFingerPrint;

  /**
   * Binding for the included layout at load_native; it wraps that sub-tree rather than a single
   * view.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final RelativeLayout passwordParent;

  /**
   * A Lock9View from an external library; this class only finds and stores it.
   */
  @NonNull
  public final Lock9View passwordSet;

  /**
   * Found like any other child; this class does no surface setup.
   */
  @NonNull
  public final SurfaceView picSurfaceView;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvPattern;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewRootContainer, @NonNull ConstraintLayout appIcon,
      @NonNull FrameLayout bannerAdContainer, @NonNull ConstraintLayout constraintBanner,
      @NonNull TextView forgetPassword, @NonNull ImageView gesturepwdUnlockFace,
      @NonNull FrameLayout guideline, @NonNull FrameLayout guideline1,
      @NonNull ImageView ivShowFingerPrint, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull RelativeLayout passwordParent, @NonNull Lock9View passwordSet,
      @NonNull SurfaceView picSurfaceView, @NonNull TextView tvBanner,
      @NonNull TextView tvPattern) {
    this.rootView = rootView;
    this.adViewRootContainer = adViewRootContainer;
    this.appIcon = appIcon;
    this.bannerAdContainer = bannerAdContainer;
    this.constraintBanner = constraintBanner;
    this.forgetPassword = forgetPassword;
    this.gesturepwdUnlockFace = gesturepwdUnlockFace;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivShowFingerPrint = ivShowFingerPrint;
    this.loadNative = loadNative;
    this.passwordParent = passwordParent;
    this.passwordSet = passwordSet;
    this.picSurfaceView = picSurfaceView;
    this.tvBanner = tvBanner;
    this.tvPattern = tvPattern;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received, which for the inflate path is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root. Attaching is done by
    // hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a break the code below the block can name the
    // missing view.
    int id;
    missingId: {
      // Order matters for the error. For example, if both ad_view_root_container and tvPattern are
      // missing, only ad_view_root_container is reported.
      id = R.id.ad_view_root_container;
      RelativeLayout adViewRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewRootContainer == null) {
        break missingId;
      }

      id = R.id.app_Icon;
      ConstraintLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.bannerAdContainer;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.constraintBanner;
      ConstraintLayout constraintBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.gesturepwd_unlock_face;
      ImageView gesturepwdUnlockFace = ViewBindings.findChildViewById(rootView, id);
      if (gesturepwdUnlockFace == null) {
        break missingId;
      }

      id = R.id.guideline;
      FrameLayout guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      FrameLayout guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_showFingerPrint;
      ImageView ivShowFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFingerPrint == null) {
        break missingId;
      }

      id = R.id.load_native;
      // Looked up as a plain View because it is an included layout's root. The nested bind then
      // checks that layout's children and may throw its own error.
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      // Taken by cast rather than by lookup, so id is not updated here. A root of another type
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout passwordParent = (RelativeLayout) rootView;

      id = R.id.password_set;
      Lock9View passwordSet = ViewBindings.findChildViewById(rootView, id);
      if (passwordSet == null) {
        break missingId;
      }

      id = R.id.picSurfaceView;
      SurfaceView picSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (picSurfaceView == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvPattern;
      TextView tvPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvPattern == null) {
        break missingId;
      }

      // Reached only once every lookup above has found its view.
      return new ActivityPasswordBinding((RelativeLayout) rootView, adViewRootContainer, appIcon,
          bannerAdContainer, constraintBanner, forgetPassword, gesturepwdUnlockFace, guideline,
          guideline1, ivShowFingerPrint, binding_loadNative, passwordParent, passwordSet,
          picSurfaceView, tvBanner, tvPattern);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
