/*
 * Binds the layout_drawer resource, whose root is an Advance3DDrawerLayout, to typed fields for
 * the navigation view, menu list, heading text, the two switches and their icons. The main_layout
 * child is not stored as a plain View. bind passes it to ActivityMain2Binding.bind, so that
 * section's own views are reached through the nested mainLayout binding. Lookups run in a fixed
 * order, and the first absent id stops the call with a NullPointerException naming it. Any
 * exception from the nested bind propagates unchanged.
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

public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind fills both from the root view itself.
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

  /**
   * Nested binding for the main_layout child; that child's own views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ActivityMain2Binding mainLayout;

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

  private LayoutDrawerBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull Advance3DDrawerLayout drawerLayout, @NonNull RelativeLayout fingerprintmain,
      @NonNull ImageView iconFinger, @NonNull ImageView iconIntru,
      @NonNull ActivityMain2Binding mainLayout, @NonNull NavigationView navView,
      @NonNull RecyclerView rvMainNavRecycler, @NonNull SwitchCompat swFingerPrint,
      @NonNull SwitchCompat swInruder, @NonNull TextView tvMenuHeading) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fingerprintmain = fingerprintmain;
    this.iconFinger = iconFinger;
    this.iconIntru = iconIntru;
    this.mainLayout = mainLayout;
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
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, so it is never
    // added twice.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself is the drawer, so it needs no lookup and records no id. A root of another
      // type throws ClassCastException before any child is checked.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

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

      // main_layout is fetched as a plain View because its children are bound by
      // ActivityMain2Binding just below.
      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // Runs before nav_view and the later ids are checked, so an exception from the nested
      // binding surfaces ahead of any later missing-id error.
      ActivityMain2Binding binding_mainLayout = ActivityMain2Binding.bind(mainLayout);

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

      // For example, if only sw_FingerPrint is absent, the earlier lookups and the nested bind
      // succeed, id equals R.id.sw_FingerPrint, and the message names it.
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

      return new LayoutDrawerBinding((Advance3DDrawerLayout) rootView, drawerLayout, fingerprintmain,
          iconFinger, iconIntru, binding_mainLayout, navView, rvMainNavRecycler, swFingerPrint,
          swInruder, tvMenuHeading);
    }
    // Reached only through a break; id is the last value assigned, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
