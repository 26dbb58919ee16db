/*
 * Binds the fragment_vip_service layout to typed fields so callers reach its views without their
 * own lookups. Either inflate overload inflates the layout and hands the new root to bind. bind
 * looks up every required child by id in a fixed order, wraps the two included sections in their
 * own binding classes and builds the holder. A missing id ends the lookup and throws. bind can
 * also be called directly on a view that is already inflated.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentVipServiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is distinct from the rootView field,
   * which holds a child found by the id rootView.
   */
  private final FrameLayout root;

  @NonNull
  public final AutoScrollViewPager banner;

  /**
   * Wraps the included view with id inLogin. Its own children are resolved by
   * IncludeUserVipInfoBinding.bind while this class binds.
   */
  @NonNull
  public final IncludeUserVipInfoBinding inLogin;

  @NonNull
  public final IncludeUnloginUserVipInfoBinding inLoginOut;

  @NonNull
  public final FacegooIndicator indicator;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvEquityCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final SafeArea toolbar;

  private FragmentVipServiceBinding(@NonNull FrameLayout root,
      @NonNull AutoScrollViewPager banner, @NonNull IncludeUserVipInfoBinding inLogin,
      @NonNull IncludeUnloginUserVipInfoBinding inLoginOut, @NonNull FacegooIndicator indicator,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvEquityCard, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tlContainer, @NonNull SafeArea toolbar) {
    this.root = root;
    this.banner = banner;
    this.inLogin = inLogin;
    this.inLoginOut = inLoginOut;
    this.indicator = indicator;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvEquityCard = rvEquityCard;
    this.scrollView = scrollView;
    this.tlContainer = tlContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false keeps the returned
    // view the layout's own root. With true it would return parent, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_vip_service, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break out of this labelled block therefore
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.banner;
      AutoScrollViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.inLogin;
      View inLogin = ViewBindings.findChildViewById(rootView, id);
      if (inLogin == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws for its own missing
      // id before this method continues.
      IncludeUserVipInfoBinding binding_inLogin = IncludeUserVipInfoBinding.bind(inLogin);

      id = R.id.inLoginOut;
      View inLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (inLoginOut == null) {
        break missingId;
      }
      IncludeUnloginUserVipInfoBinding binding_inLoginOut = IncludeUnloginUserVipInfoBinding.bind(inLoginOut);

      id = R.id.indicator;
      FacegooIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this found child apart from the rootView parameter, which is
      // the layout root.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rvEquityCard;
      RecyclerView rvEquityCard = ViewBindings.findChildViewById(rootView, id);
      if (rvEquityCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SafeArea toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentVipServiceBinding((FrameLayout) rootView, banner, binding_inLogin,
          binding_inLoginOut, indicator, refreshLayout, rootView_, rvEquityCard, scrollView,
          tlContainer, toolbar);
    }
    // getResourceName turns the int id into its full resource name. If the toolbar lookup failed,
    // the message ends with that id's package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
