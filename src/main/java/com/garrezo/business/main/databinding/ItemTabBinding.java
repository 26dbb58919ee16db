/*
 * Binds the item_tab layout, a ConstraintLayout holding a background image and a text view, to the
 * fields ivTabBg and tab. Both inflate overloads route through bind, so every instance has both
 * children checked before construction.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabBg;

  @NonNull
  public final TextView tab;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTabBg,
      @NonNull TextView tab) {
    this.rootView = rootView;
    this.ivTabBg = ivTabBg;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root that bind expects,
    // then attaches it to the parent only when asked.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // ivTabBg is checked before tab, so when both are missing the exception names ivTabBg. Any
    // null jumps past the return to the throw.
    missingId: {
      id = R.id.ivTabBg;
      AppCompatImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemTabBinding((ConstraintLayout) rootView, ivTabBg, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
