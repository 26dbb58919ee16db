/*
 * Binds the fragment_insure_tab layout, a LinearLayout root holding a TabLayout and a ViewPager2.
 * The inflate overloads build the tree and call bind. bind finds each child under the root, casts
 * the root and returns a holder whose fields are final. A missing child ends in a
 * NullPointerException rather than a partly filled binding.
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

public final class FragmentInsureTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentInsureTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlContainer, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.tlContainer = tlContainer;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsureTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsureTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching because attachToRoot true would return the parent rather than
    // this layout's root. Attaching afterwards with addView keeps bind working on the right view,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insure_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsureTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Lookups run tlContainer first, then vpContainer. If both are absent the message names
    // tlContainer, because the first null breaks out before id changes.
    missingId: {
      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after both children are found.
      return new FragmentInsureTabBinding((LinearLayout) rootView, tlContainer, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
