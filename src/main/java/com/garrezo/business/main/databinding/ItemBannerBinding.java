/*
 * Binds the item_banner layout, whose root is itself the banner image. No child lookup is needed,
 * and both fields end up holding the same AppCompatImageView.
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

public final class ItemBannerBinding implements ViewBinding {
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  private ItemBannerBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException with the message rootView before the cast. A
    // non-null view of another type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerImage is the root view cast, the same object that getRoot returns.
    AppCompatImageView bannerImage = (AppCompatImageView) rootView;

    return new ItemBannerBinding((AppCompatImageView) rootView, bannerImage);
  }
}
