/*
 * Gives typed, non-null access to the views of the activity_drawer layout. The inflate overloads
 * create the tree and delegate to bind. bind searches for eight required children in order, turns
 * the load_native and nav subtrees into their own binding objects, and passes the result to the
 * private constructor. Binding either completes with every field filled or throws, naming the
 * first view that could not be found.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIntru;

  /**
   * loadNative and nav are nested bindings over subtrees, so their inner views are fields of those
   * objects, not of this class.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final NavHeaderMainBinding nav;

  @NonNull
  public final RecyclerView rvMainNavRecycler;

  @NonNull
  public final SwitchCompat swInruder;

  /**
   * A ConstraintLayout child distinct from rootView; getRoot returns the outer layout, not this
   * one.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvMenuHeading;

  private ActivityDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIntru, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull NavHeaderMainBinding nav, @NonNull RecyclerView rvMainNavRecycler,
      @NonNull SwitchCompat swInruder, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvGeneral, @NonNull TextView tvMenuHeading) {
    this.rootView = rootView;
    this.iconIntru = iconIntru;
    this.loadNative = loadNative;
    this.nav = nav;
    this.rvMainNavRecycler = rvMainNavRecycler;
    this.swInruder = swInruder;
    this.topLayout = topLayout;
    this.tvGeneral = tvGeneral;
    this.tvMenuHeading = tvMenuHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, and the parent, if
    // any, only shapes layout params. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error message. The first failed lookup breaks out with id still set
      // to its own id, and the views after it are never searched.
      id = R.id.icon_intru;
      ImageView iconIntru = ViewBindings.findChildViewById(rootView, id);
      if (iconIntru == null) {
        break missingId;
      }

      id = R.id.load_native;
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.nav;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_nav = NavHeaderMainBinding.bind(nav);

      id = R.id.rv_mainNavRecycler;
      RecyclerView rvMainNavRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvMainNavRecycler == null) {
        break missingId;
      }

      id = R.id.sw_Inruder;
      SwitchCompat swInruder = ViewBindings.findChildViewById(rootView, id);
      if (swInruder == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tv_menuHeading;
      TextView tvMenuHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHeading == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ActivityDrawerBinding((ConstraintLayout) rootView, iconIntru, binding_loadNative,
          binding_nav, rvMainNavRecycler, swInruder, topLayout, tvGeneral, tvMenuHeading);
    }
    // Builds the message from the resource name, so a missing sw_Inruder yields a message ending
    // in id/sw_Inruder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
