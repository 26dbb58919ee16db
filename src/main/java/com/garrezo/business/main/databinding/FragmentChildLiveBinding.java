/*
 * Binds a layout rooted in a FrameLayout that holds a project SelfAdaptionViewPager and a
 * FacegooIndicator. inflate builds the layout and passes its root to bind. bind requires both
 * children by id and throws a NullPointerException that names the first one missing, so a returned
 * binding always has both set.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.FacegooIndicator;
import com.garrezo.insuarce.ui.SelfAdaptionViewPager;

public final class FragmentChildLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FacegooIndicator liveIndicator;

  @NonNull
  public final SelfAdaptionViewPager livePager;

  private FragmentChildLiveBinding(@NonNull FrameLayout rootView,
      @NonNull FacegooIndicator liveIndicator, @NonNull SelfAdaptionViewPager livePager) {
    this.rootView = rootView;
    this.liveIndicator = liveIndicator;
    this.livePager = livePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, so bind gets the
    // FrameLayout root itself.
    View root = inflater.inflate(R.layout.fragment_child_live, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildLiveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the failure path can report it.
    int id;
    missingId: {
      id = R.id.liveIndicator;
      FacegooIndicator liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.livePager;
      SelfAdaptionViewPager livePager = ViewBindings.findChildViewById(rootView, id);
      if (livePager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a FrameLayout makes this cast
      // throw ClassCastException.
      return new FragmentChildLiveBinding((FrameLayout) rootView, liveIndicator, livePager);
    }
    // Because liveIndicator is checked first, it is the one reported when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
