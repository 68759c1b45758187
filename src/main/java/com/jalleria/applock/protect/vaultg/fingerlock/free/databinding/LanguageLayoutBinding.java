/*
 * Holds typed references to the views of the language_layout resource so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that resource and
 * pass its root to bind. bind looks up eleven children by id in a fixed order and builds one
 * instance whose public fields are set once and never reassigned. If a child cannot be found, bind
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class LanguageLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appIcon;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  @NonNull
  public final AppCompatButton langButton;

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

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LanguageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout appIcon,
      @NonNull ImageView clearButton, @NonNull FrameLayout flAdPlaceholder,
      @NonNull AppCompatButton langButton, @NonNull RecyclerView langRv,
      @NonNull TextView loadingAd, @NonNull LinearLayout loadingCard,
      @NonNull CardView nativeAdContainer, @NonNull TextView noteLangues,
      @NonNull TextView noteText, @NonNull ImageView progressCircular) {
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
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted and adds the root itself
    // below. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each step stores its id before searching, so after a break, id still holds the id that
    // failed. For example, if lang_rv is absent, the first four lookups succeed, id equals
    // R.id.lang_rv, and the message names that resource.
    missingId: {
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
      AppCompatButton langButton = ViewBindings.findChildViewById(rootView, id);
      if (langButton == null) {
        break missingId;
      }

      id = R.id.lang_rv;
      RecyclerView langRv = ViewBindings.findChildViewById(rootView, id);
      if (langRv == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LanguageLayoutBinding((ConstraintLayout) rootView, appIcon, clearButton,
          flAdPlaceholder, langButton, langRv, loadingAd, loadingCard, nativeAdContainer,
          noteLangues, noteText, progressCircular);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
