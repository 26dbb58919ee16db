/*
 * Binds fragment_vip_life, a ConstraintLayout root under which ten views of several types are
 * looked up by id, among them a refresh layout, a scroll view, a RecyclerView and a banner pager
 * with its indicator. inflate produces the tree and hands it to bind. bind resolves each view in a
 * fixed order and either returns a binding holding all of them or throws for the first missing id.
 * One child uses the id rootView, so the true root is kept in the private rootView_ field and
 * returned by getRoot, while the public rootView field points at that child.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;
import com.garrezo.insurance.common.view.DefaultHorizontalFrameLayout;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentVipLifeBinding implements ViewBinding {
  /**
   * The top view of the layout, distinct from the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView atvCommoditiesInfo;

  @NonNull
  public final AppCompatTextView atvNoData;

  @NonNull
  public final AppCompatTextView atvPointCenter;

  /**
   * A view with the banner id that is not an AutoScrollViewPager fails the typed assignment in
   * bind with ClassCastException. The same holds for dflBanner and indicator with their own types.
   */
  @NonNull
  public final AutoScrollViewPager banner;

  @NonNull
  public final DefaultHorizontalFrameLayout dflBanner;

  @NonNull
  public final FacegooIndicator indicator;

  /**
   * Here the refresh layout is a child found by id under the root, not the root itself.
   */
  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  /**
   * The child FrameLayout whose id is rootView, not the layout's root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCommodityBrief;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so each instance comes from bind after all ten lookups succeed and the root cast
   * passes.
   */
  private FragmentVipLifeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView atvCommoditiesInfo, @NonNull AppCompatTextView atvNoData,
      @NonNull AppCompatTextView atvPointCenter, @NonNull AutoScrollViewPager banner,
      @NonNull DefaultHorizontalFrameLayout dflBanner, @NonNull FacegooIndicator indicator,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCommodityBrief, @NonNull NestedScrollView scrollView) {
    this.rootView_ = rootView_;
    this.atvCommoditiesInfo = atvCommoditiesInfo;
    this.atvNoData = atvNoData;
    this.atvPointCenter = atvPointCenter;
    this.banner = banner;
    this.dflBanner = dflBanner;
    this.indicator = indicator;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvCommodityBrief = rvCommodityBrief;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentVipLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLifeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ten lookups run in alphabetical order of id name. If both indicator and scrollView are
    // absent, id still holds indicator's id when the block is left, so only indicator is named in
    // the error.
    missingId: {
      id = R.id.atvCommoditiesInfo;
      AppCompatTextView atvCommoditiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (atvCommoditiesInfo == null) {
        break missingId;
      }

      id = R.id.atvNoData;
      AppCompatTextView atvNoData = ViewBindings.findChildViewById(rootView, id);
      if (atvNoData == null) {
        break missingId;
      }

      id = R.id.atvPointCenter;
      AppCompatTextView atvPointCenter = ViewBindings.findChildViewById(rootView, id);
      if (atvPointCenter == null) {
        break missingId;
      }

      id = R.id.banner;
      AutoScrollViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dflBanner;
      DefaultHorizontalFrameLayout dflBanner = ViewBindings.findChildViewById(rootView, id);
      if (dflBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      FacegooIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up under the root, so a root that is itself a refresh layout would not be matched
      // here.
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // This local is the child FrameLayout and goes to the constructor's rootView parameter. The
      // private rootView_ field receives the cast root instead.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rvCommodityBrief;
      RecyclerView rvCommodityBrief = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodityBrief == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all ten lookups pass.
      return new FragmentVipLifeBinding((ConstraintLayout) rootView, atvCommoditiesInfo, atvNoData,
          atvPointCenter, banner, dflBanner, indicator, refreshLayout, rootView_, rvCommodityBrief,
          scrollView);
    }
    // id still holds the failed lookup's id, which is turned into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
