/*
 * Binds the native ad layout gnt_medium_template_view, whose root is a NativeAdView from the
 * Google Mobile Ads SDK. Its fields are the call-to-action Button, text views, an icon, a
 * MediaView and two ConstraintLayout Barriers. The ad views are found by id like any other child,
 * while the nativeAdView field is the root itself, so nativeAdView and getRoot() return the same
 * object. bind checks seven ids in a fixed order and throws on the first absent one, so a holder
 * is only created when all are present.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class GntMediumTemplateViewBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root either through getRoot or through the public
   * nativeAdView field, which holds the same instance.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same instance as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  private GntMediumTemplateViewBinding(@NonNull NativeAdView rootView,
      @NonNull Button adCallToAction, @NonNull TextView adText, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull TextView body, @NonNull ImageView icon,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adText = adText;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.body = body;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static GntMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the NativeAdView root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.gnt_medium_template_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntMediumTemplateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id must be assigned before each lookup. For example, if ad_call_to_action and adText
      // resolve but barrier1 does not, id still holds R.id.barrier1 when the block is left, and
      // the exception names barrier1.
      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // Barriers are ConstraintLayout helper views that draw nothing, but they carry an id and are
      // looked up like any other child.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The declared MediaView type is applied when the generic result is assigned, so a view of
      // another type under media_view throws ClassCastException rather than the missing-view
      // error.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // This cast does not change id and cannot produce null, so it needs no break check. A root
      // of another type throws ClassCastException here.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the public nativeAdView
      // field.
      return new GntMediumTemplateViewBinding((NativeAdView) rootView, adCallToAction, adText,
          barrier1, barrier2, body, icon, mediaView, nativeAdView, primary);
    }
    // Resolves the last id assigned above to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
