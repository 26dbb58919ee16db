/*
 * Binds the activity_vip_center layout's four required children to final fields of one object: a
 * ViewPager2, a back ImageView, a SafeArea and a Material TabLayout. inflate builds the tree and
 * passes its root to bind. bind looks up each id in turn and throws NullPointerException naming
 * the first absent one. Otherwise it casts the root to ConstraintLayout for getRoot.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 NSVPContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SafeArea safe;

  @NonNull
  public final TabLayout tlContainer;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 NSVPContainer, @NonNull ImageView ivBack, @NonNull SafeArea safe,
      @NonNull TabLayout tlContainer) {
    this.rootView = rootView;
    this.NSVPContainer = NSVPContainer;
    this.ivBack = ivBack;
    this.safe = safe;
    this.tlContainer = tlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.NSVPContainer;
      // Lookup order fixes which id the error reports: if ivBack and tlContainer are both absent,
      // the message names ivBack and tlContainer is never checked.
      ViewPager2 NSVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (NSVPContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.safe;
      SafeArea safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      // The root cast is done last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children are found.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, NSVPContainer, ivBack, safe,
          tlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
