/*
 * Binds the fragment_recommend_tab layout, a RelativeLayout root with four required children: a
 * NoScrollViewPager, an AppCompatImageView, a TabLayout and a SafeArea. inflate builds the tree
 * and passes its root to bind. bind finds each child beneath the root and returns a holder whose
 * fields are final, or throws naming the first child in lookup order that it cannot find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.NoScrollViewPager;

public final class FragmentRecommendTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NoScrollViewPager, not ViewPager2, so the view with this ID must be of that class, or
   * the assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager NSVPContainer;

  @NonNull
  public final AppCompatImageView ivRecommendBg;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final SafeArea tlContainerSA;

  private FragmentRecommendTabBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager NSVPContainer, @NonNull AppCompatImageView ivRecommendBg,
      @NonNull TabLayout tlContainer, @NonNull SafeArea tlContainerSA) {
    this.rootView = rootView;
    this.NSVPContainer = NSVPContainer;
    this.ivRecommendBg = ivRecommendBg;
    this.tlContainer = tlContainer;
    this.tlContainerSA = tlContainerSA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, not the parent.
    // parent still supplies layout params, and addView then attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Order is NSVPContainer, ivRecommendBg, tlContainer, tlContainerSA, with id set before each
    // lookup. If only tlContainerSA is absent, the message names tlContainerSA.
    missingId: {
      id = R.id.NSVPContainer;
      NoScrollViewPager NSVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (NSVPContainer == null) {
        break missingId;
      }

      id = R.id.ivRecommendBg;
      AppCompatImageView ivRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendBg == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.tlContainerSA;
      SafeArea tlContainerSA = ViewBindings.findChildViewById(rootView, id);
      if (tlContainerSA == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all four children are found.
      return new FragmentRecommendTabBinding((RelativeLayout) rootView, NSVPContainer, ivRecommendBg,
          tlContainer, tlContainerSA);
    }
    // Reached only through a break; it turns the failing numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
