/*
 * Binds the item_ad2 layout: a ConstraintLayout root with one required ShapeableImageView found by
 * id adIv. Inflation goes through bind, which throws a NullPointerException naming adIv if it is
 * absent. Apart from the layout it inflates, the body matches ItemAdBinding.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemAd2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView adIv;

  private ItemAd2Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView adIv) {
    this.rootView = rootView;
    this.adIv = adIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view the ConstraintLayout root
    // that bind casts. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAd2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIv;
      ShapeableImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root of item_ad2 is not a ConstraintLayout.
      return new ItemAd2Binding((ConstraintLayout) rootView, adIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
