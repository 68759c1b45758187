/*
 * Binds the item_lang layout: a RelativeLayout, two image views and a text view beneath a
 * LinearLayout root. Both inflate overloads end in bind, which can also be given a row inflated
 * elsewhere. bind finds each child once by id, so callers can reuse the binding instead of
 * searching the tree again.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ItemLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a descendant of the root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout baseLayoutLang;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final ImageView langFlag;

  @NonNull
  public final TextView langName;

  private ItemLangBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseLayoutLang, @NonNull ImageView isSelected,
      @NonNull ImageView langFlag, @NonNull TextView langName) {
    this.rootView = rootView;
    this.baseLayoutLang = baseLayoutLang;
    this.isSelected = isSelected;
    this.langFlag = langFlag;
    this.langName = langName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Four ids are checked in the order base_layout_lang, is_selected, lang_flag, lang_name. The
    // first one that is absent is the one named in the thrown message.
    missingId: {
      id = R.id.base_layout_lang;
      RelativeLayout baseLayoutLang = ViewBindings.findChildViewById(rootView, id);
      if (baseLayoutLang == null) {
        break missingId;
      }

      id = R.id.is_selected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.lang_flag;
      ImageView langFlag = ViewBindings.findChildViewById(rootView, id);
      if (langFlag == null) {
        break missingId;
      }

      id = R.id.lang_name;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemLangBinding((LinearLayout) rootView, baseLayoutLang, isSelected, langFlag,
          langName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
