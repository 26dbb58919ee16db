/*
 * Binds the item_tab_counsellor layout, a LinearLayout holding a Lottie animation view and a text
 * view, to lavSmile and tab. Its shape matches ItemTabSmileBinding but it inflates its own layout
 * resource. Its root must be a LinearLayout, not the ConstraintLayout that ItemTabBinding uses.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.business.main.R;

public final class ItemTabCounsellorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSmile;

  @NonNull
  public final TextView tab;

  private ItemTabCounsellorBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavSmile, @NonNull TextView tab) {
    this.rootView = rootView;
    this.lavSmile = lavSmile;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCounsellorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCounsellorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root. With true, inflate would return the
    // parent and the lookups would run against it.
    View root = inflater.inflate(R.layout.item_tab_counsellor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCounsellorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // lavSmile is looked up first, so when neither child is present the message names lavSmile.
    missingId: {
      id = R.id.lavSmile;
      LottieAnimationView lavSmile = ViewBindings.findChildViewById(rootView, id);
      if (lavSmile == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ItemTabCounsellorBinding((LinearLayout) rootView, lavSmile, tab);
    }
    // Turns the failing integer ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
