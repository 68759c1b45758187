/*
 * Binds the activity_main layout, whose root is a custom drawer layout, to typed fields. The
 * inflate methods create the view tree and pass it to bind. bind takes the root by cast, then
 * looks up each remaining child by id in a fixed order. It builds the instance only when all
 * children are found; otherwise it throws an exception naming the first missing id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.customdrawer.Advance3DDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, because bind assigns both from the one root view.
   */
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout fingerprintmain;

  @NonNull
  public final ImageView iconFinger;

  @NonNull
  public final ImageView iconIntru;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvMainNavRecycler;

  @NonNull
  public final SwitchCompat swFingerPrint;

  @NonNull
  public final SwitchCompat swInruder;

  @NonNull
  public final TextView tvMenuHeading;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityMainBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull Advance3DDrawerLayout drawerLayout, @NonNull RelativeLayout fingerprintmain,
      @NonNull ImageView iconFinger, @NonNull ImageView iconIntru, @NonNull NavigationView navView,
      @NonNull RecyclerView rvMainNavRecycler, @NonNull SwitchCompat swFingerPrint,
      @NonNull SwitchCompat swInruder, @NonNull TextView tvMenuHeading) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fingerprintmain = fingerprintmain;
    this.iconFinger = iconFinger;
    this.iconIntru = iconIntru;
    this.navView = navView;
    this.rvMainNavRecycler = rvMainNavRecycler;
    this.swFingerPrint = swFingerPrint;
    this.swInruder = swInruder;
    this.tvMenuHeading = tvMenuHeading;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. When attachToParent is
    // true, the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break it names the missing view.
    int id;
    missingId: {
      // The cast happens before any id is set. A root that is not an Advance3DDrawerLayout throws
      // ClassCastException rather than the missing-view error.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      // Children are checked in this order and the first absent one ends the search. For example,
      // if nav_view and tv_menuHeading were both missing, only nav_view would be reported.
      id = R.id.fingerprintmain;
      RelativeLayout fingerprintmain = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintmain == null) {
        break missingId;
      }

      id = R.id.icon_finger;
      ImageView iconFinger = ViewBindings.findChildViewById(rootView, id);
      if (iconFinger == null) {
        break missingId;
      }

      id = R.id.icon_intru;
      ImageView iconIntru = ViewBindings.findChildViewById(rootView, id);
      if (iconIntru == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_mainNavRecycler;
      RecyclerView rvMainNavRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvMainNavRecycler == null) {
        break missingId;
      }

      id = R.id.sw_FingerPrint;
      SwitchCompat swFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (swFingerPrint == null) {
        break missingId;
      }

      id = R.id.sw_Inruder;
      SwitchCompat swInruder = ViewBindings.findChildViewById(rootView, id);
      if (swInruder == null) {
        break missingId;
      }

      id = R.id.tv_menuHeading;
      TextView tvMenuHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHeading == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The first two arguments are the same root view.
      return new ActivityMainBinding((Advance3DDrawerLayout) rootView, drawerLayout, fingerprintmain,
          iconFinger, iconIntru, navView, rvMainNavRecycler, swFingerPrint, swInruder,
          tvMenuHeading);
    }
    // Converts the leftover numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
