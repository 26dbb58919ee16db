/*
 * Wraps the fragment_common_banner layout, whose root view is itself the only bound view. inflate
 * creates the tree and calls bind, which does no ID lookup and reuses the root for both fields.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.insurance.common.R;

public final class FragmentCommonBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the layout exposes its root under this name.
   */
  @NonNull
  public final LinearLayout mBanner;

  private FragmentCommonBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mBanner) {
    this.rootView = rootView;
    this.mBanner = mBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBannerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null root into an
    // exception naming rootView before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is searched for: the root is cast once for mBanner and again for rootView, and both
    // must be a LinearLayout or a ClassCastException follows.
    LinearLayout mBanner = (LinearLayout) rootView;

    return new FragmentCommonBannerBinding((LinearLayout) rootView, mBanner);
  }
}
