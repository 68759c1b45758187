/*
 * Binds the activity_main2 layout to typed fields, so callers reach its views without repeated
 * lookups. A caller inflates the layout through either inflate method, both of which end in bind,
 * or passes an already inflated root straight to bind. bind looks up every required child by id in
 * a fixed order and wraps the two included sub-layouts in their own binding classes. It builds the
 * instance only when every child is found; the first missing child stops construction with an
 * exception naming that id. Once built, every field is final and points into the same view tree.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * The top view of the bound tree. bind also stores this same object in mainLayoutActivity, so
   * getRoot() and that field refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final ImageView imgIntruder;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout layoutAppLocker;

  @NonNull
  public final ConstraintLayout layoutDrawer;

  @NonNull
  public final ConstraintLayout layoutFinger;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutVideos;

  /**
   * Binding of an included sub-layout that wraps the child found at load_native rather than a
   * single view, so that layout's own children are reached through this object.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  /**
   * Likewise wraps the included sub-layout found at the loading id in its own binding.
   */
  @NonNull
  public final InterstialAdsLoadingBinding loading;

  @NonNull
  public final ConstraintLayout mainLayoutActivity;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvAppLock;

  @NonNull
  public final TextView tvFinger;

  @NonNull
  public final TextView tvGingerPrint;

  @NonNull
  public final TextView tvMoreFeatures;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameBanner,
      @NonNull ImageView imgDrawer, @NonNull ImageView imgFinger, @NonNull ImageView imgIntruder,
      @NonNull ImageView imgMain, @NonNull LinearLayout layoutAppLocker,
      @NonNull ConstraintLayout layoutDrawer, @NonNull ConstraintLayout layoutFinger,
      @NonNull LinearLayout layoutImages, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout layoutVideos, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull InterstialAdsLoadingBinding loading, @NonNull ConstraintLayout mainLayoutActivity,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchCompat, @NonNull TextView tvActive,
      @NonNull TextView tvAppLock, @NonNull TextView tvFinger, @NonNull TextView tvGingerPrint,
      @NonNull TextView tvMoreFeatures) {
    this.rootView = rootView;
    this.frameBanner = frameBanner;
    this.imgDrawer = imgDrawer;
    this.imgFinger = imgFinger;
    this.imgIntruder = imgIntruder;
    this.imgMain = imgMain;
    this.layoutAppLocker = layoutAppLocker;
    this.layoutDrawer = layoutDrawer;
    this.layoutFinger = layoutFinger;
    this.layoutImages = layoutImages;
    this.layoutTop = layoutTop;
    this.layoutVideos = layoutVideos;
    this.loadNative = loadNative;
    this.loading = loading;
    this.mainLayoutActivity = mainLayoutActivity;
    this.scrollView = scrollView;
    this.switchCompat = switchCompat;
    this.tvActive = tvActive;
    this.tvAppLock = tvAppLock;
    this.tvFinger = tvFinger;
    this.tvGingerPrint = tvGingerPrint;
    this.tvMoreFeatures = tvMoreFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, which for the inflate path is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to build
    // the root's layout params. The returned view is therefore the layout's own root rather than
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. When a lookup fails, the labeled block
    // is left with id still naming that view, and the code after the block turns it into the error
    // message.
    int id;
    // Every successful lookup falls through to the return at the end of this block; any break
    // skips the return and lands on the throw below it.
    missingId: {
      // Lookups run in this order and the first missing view ends the search. For example, if both
      // img_drawer and img_finger are absent, only img_drawer is reported.
      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.img_drawer;
      ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.img_finger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.img_intruder;
      ImageView imgIntruder = ViewBindings.findChildViewById(rootView, id);
      if (imgIntruder == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.layout_app_locker;
      LinearLayout layoutAppLocker = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppLocker == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      ConstraintLayout layoutDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_finger;
      ConstraintLayout layoutFinger = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinger == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_videos;
      LinearLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      id = R.id.load_native;
      // Found as a plain View because it is the root of an included layout. The nested bind then
      // checks that layout's own children and may throw its own missing-view error.
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      InterstialAdsLoadingBinding binding_loading = InterstialAdsLoadingBinding.bind(loading);

      // The root itself is taken by cast rather than by lookup, so id is not updated here. A root
      // of another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout mainLayoutActivity = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_app_lock;
      TextView tvAppLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLock == null) {
        break missingId;
      }

      id = R.id.tv_finger;
      TextView tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      id = R.id.tv_ginger_print;
      TextView tvGingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGingerPrint == null) {
        break missingId;
      }

      id = R.id.tvMoreFeatures;
      TextView tvMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFeatures == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument passed here is non-null.
      return new ActivityMain2Binding((ConstraintLayout) rootView, frameBanner, imgDrawer,
          imgFinger, imgIntruder, imgMain, layoutAppLocker, layoutDrawer, layoutFinger,
          layoutImages, layoutTop, layoutVideos, binding_loadNative, binding_loading,
          mainLayoutActivity, scrollView, switchCompat, tvActive, tvAppLock, tvFinger,
          tvGingerPrint, tvMoreFeatures);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view. For example, a layout lacking switchCompat reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
