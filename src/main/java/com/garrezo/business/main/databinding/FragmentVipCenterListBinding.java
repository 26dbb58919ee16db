/*
 * Binds fragment_vip_center_list, whose whole layout is one AppCompatImageView, so there are no
 * child lookups and no missing-id path. inflate passes the inflated view to bind, which casts it
 * and stores it both as the root and as atvVipImage.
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

public final class FragmentVipCenterListBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView; both refer to the single view of the layout.
   */
  @NonNull
  public final AppCompatImageView atvVipImage;

  private FragmentVipCenterListBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView atvVipImage) {
    this.rootView = rootView;
    this.atvVipImage = atvVipImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterListBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException whose message is rootView. The only
    // other failure is a ClassCastException when the root is not an AppCompatImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root itself is the image view.
    AppCompatImageView atvVipImage = (AppCompatImageView) rootView;

    return new FragmentVipCenterListBinding((AppCompatImageView) rootView, atvVipImage);
  }
}
