/*
 * Binds the item_tab_smile layout, a LinearLayout with a Lottie animation view and a text view, to
 * lavSmile and tab. Both inflate overloads end in bind, so a returned instance has both children
 * resolved. The structure mirrors ItemTabCounsellorBinding with a different layout resource.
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

public final class ItemTabSmileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSmile;

  @NonNull
  public final TextView tab;

  private ItemTabSmileBinding(@NonNull LinearLayout rootView,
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
  public static ItemTabSmileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSmileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root. The optional addView afterwards
    // attaches it without changing what bind sees.
    View root = inflater.inflate(R.layout.item_tab_smile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSmileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // Lookups stop at the first missing ID, checking lavSmile and then tab, so a layout lacking
    // both reports lavSmile.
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

      // Requires a LinearLayout root; any other type raises ClassCastException.
      return new ItemTabSmileBinding((LinearLayout) rootView, lavSmile, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
