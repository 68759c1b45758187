/*
 * Gives typed, non-null access to the views of the activity_language layout. The inflate overloads
 * create the tree and call bind. bind searches for eleven required children in a fixed order and
 * hands them directly to the private constructor; none is wrapped in a nested binding. Binding is
 * all or nothing: the first absent child stops it with an exception naming that child, so any
 * returned instance has every field set.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types follow the layout's view classes. A view whose class differs from its declared
   * type fails with ClassCastException on assignment in bind; for example, the view at
   * progress_circular must be an ImageView.
   */
  @NonNull
  public final RelativeLayout appIcon;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final AppCompatImageView langButton;

  @NonNull
  public final RecyclerView langRv;

  @NonNull
  public final TextView loadingAd;

  @NonNull
  public final LinearLayout loadingCard;

  @NonNull
  public final CardView nativeAdContainer;

  @NonNull
  public final TextView noteLangues;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView progressCircular;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appIcon, @NonNull ImageView clearButton,
      @NonNull FrameLayout flAdPlaceholder, @NonNull AppCompatImageView langButton,
      @NonNull RecyclerView langRv, @NonNull TextView loadingAd,
      @NonNull LinearLayout loadingCard, @NonNull CardView nativeAdContainer,
      @NonNull TextView noteLangues, @NonNull TextView noteText,
      @NonNull ImageView progressCircular) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.clearButton = clearButton;
    this.flAdPlaceholder = flAdPlaceholder;
    this.langButton = langButton;
    this.langRv = langRv;
    this.loadingAd = loadingAd;
    this.loadingCard = loadingCard;
    this.nativeAdContainer = nativeAdContainer;
    this.noteLangues = noteLangues;
    this.noteText = noteText;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated with attachToRoot false and attached afterwards by addView only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eleven lookups run in this order, and id is set just before each so that a break
      // reports the right one. With lang_rv missing, id is R.id.lang_rv and loadingAd onward are
      // not searched.
      id = R.id.app_Icon;
      RelativeLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.fl_adPlaceholder;
      FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.lang_button;
      AppCompatImageView langButton = ViewBindings.findChildViewById(rootView, id);
      if (langButton == null) {
        break missingId;
      }

      id = R.id.lang_rv;
      RecyclerView langRv = ViewBindings.findChildViewById(rootView, id);
      if (langRv == null) {
        break missingId;
      }

      // Ids here mix camel case and underscores, so each R.id field must be written exactly as the
      // layout declares it.
      id = R.id.loadingAd;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      LinearLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      CardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.note_langues;
      TextView noteLangues = ViewBindings.findChildViewById(rootView, id);
      if (noteLangues == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ImageView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type;
      // reaching it means all eleven views were found.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, appIcon, clearButton,
          flAdPlaceholder, langButton, langRv, loadingAd, loadingCard, nativeAdContainer,
          noteLangues, noteText, progressCircular);
    }
    // Converts the numeric id to its package:id/name string for the message, so a missing
    // note_text yields a message ending in id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
