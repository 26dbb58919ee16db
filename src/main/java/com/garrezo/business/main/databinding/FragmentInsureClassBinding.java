/*
 * Binds the fragment_insure_class layout, whose root is a LinearLayout, to a ViewPager2 and a
 * TabLayout found beneath it. inflate builds the view tree and hands the root to bind. bind checks
 * each child, casts the root and returns a holder whose fields are final, or throws if a child is
 * missing.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;

public final class FragmentInsureClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 NSVPContainer;

  @NonNull
  public final TabLayout tlContainer;

  private FragmentInsureClassBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 NSVPContainer, @NonNull TabLayout tlContainer) {
    this.rootView = rootView;
    this.NSVPContainer = NSVPContainer;
    this.tlContainer = tlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsureClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsureClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView because inflating with
    // attachToRoot true would return the parent, not this layout's root, and bind needs the
    // layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_insure_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsureClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // id keeps the last ID tried, checked in the order NSVPContainer then tlContainer. Breaking
    // out on null leaves it naming the missing child.
    missingId: {
      id = R.id.NSVPContainer;
      // The generic lookup is assigned to ViewPager2, so a view with this ID of another class
      // throws ClassCastException here.
      ViewPager2 NSVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (NSVPContainer == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new FragmentInsureClassBinding((LinearLayout) rootView, NSVPContainer, tlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
