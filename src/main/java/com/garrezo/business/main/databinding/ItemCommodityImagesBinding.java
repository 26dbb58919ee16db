/*
 * Wraps the item_commodity_images layout, whose root is itself a single AppCompatImageView, so
 * that one view serves both as the root and as commodityImage. Callers either inflate the layout
 * through inflate, which passes the new view to bind, or hand an already inflated view straight to
 * bind, which only checks it for null and casts it.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garrezo.business.main.R;

public final class ItemCommodityImagesBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView commodityImage;

  private ItemCommodityImagesBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView commodityImage) {
    this.rootView = rootView;
    this.commodityImage = commodityImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a parent only contributes layout params; when
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_commodity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityImagesBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed: the cast makes commodityImage the very object kept as rootView, and a
    // root of any other type throws ClassCastException.
    AppCompatImageView commodityImage = (AppCompatImageView) rootView;

    return new ItemCommodityImagesBinding((AppCompatImageView) rootView, commodityImage);
  }
}
