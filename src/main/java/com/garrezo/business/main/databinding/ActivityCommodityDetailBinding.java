/*
 * Builds and holds direct references to the views of the activity_commodity_detail_ layout so that
 * callers do not need to search the hierarchy by ID themselves. Both inflate overloads end in
 * bind. bind looks up thirteen required children in a fixed order and wraps the titleBar child in
 * a WidgetToolbarBinding. If every lookup succeeds, bind calls the private constructor with the
 * results. If any child is absent, bind throws a NullPointerException that names the first missing
 * ID. The instance fields are final and are set only in the constructor, so a binding never
 * changes after bind returns it.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.databinding.WidgetToolbarBinding;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class ActivityCommodityDetailBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the inflated layout, which getRoot returns. It is a different view
   * from the public rootView field, which holds a child found by R.id.rootView.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView atvBrief;

  @NonNull
  public final AppCompatTextView atvDetail;

  @NonNull
  public final AppCompatTextView atvExchange;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  @NonNull
  public final ConstraintLayout ctCommodityDec;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  /**
   * Child FrameLayout whose ID is R.id.rootView. It sits inside the hierarchy and is not the
   * hierarchy's top view; callers that want the top view should use getRoot instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCommodityImage;

  /**
   * Nested binding over the included toolbar view. Its views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final WidgetToolbarBinding titleBar;

  @NonNull
  public final View vLine;

  @NonNull
  public final AppCompatImageView vpCommodityBanner;

  private ActivityCommodityDetailBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView atvBrief, @NonNull AppCompatTextView atvDetail,
      @NonNull AppCompatTextView atvExchange, @NonNull AppCompatTextView atvPrice,
      @NonNull AppCompatTextView atvTitle, @NonNull AppCompatTextView atvVipPointName,
      @NonNull ConstraintLayout ctCommodityDec, @NonNull DefaultRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvCommodityImage,
      @NonNull WidgetToolbarBinding titleBar, @NonNull View vLine,
      @NonNull AppCompatImageView vpCommodityBanner) {
    this.rootLayout = rootLayout;
    this.atvBrief = atvBrief;
    this.atvDetail = atvDetail;
    this.atvExchange = atvExchange;
    this.atvPrice = atvPrice;
    this.atvTitle = atvTitle;
    this.atvVipPointName = atvVipPointName;
    this.ctCommodityDec = ctCommodityDec;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvCommodityImage = rvCommodityImage;
    this.titleBar = titleBar;
    this.vLine = vLine;
    this.vpCommodityBanner = vpCommodityBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is not attached anywhere and gets no layout
    // params from a parent; the caller must add it to a container or use it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes are turned into params that
    // fit that parent type. Attaching is done separately through addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commodity_detail_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the first view
    // that could not be found. The lookups run in this order, so if both atvBrief and atvDetail
    // are missing, only atvBrief is reported.
    missingId: {
      id = R.id.atvBrief;
      AppCompatTextView atvBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvBrief == null) {
        break missingId;
      }

      id = R.id.atvDetail;
      AppCompatTextView atvDetail = ViewBindings.findChildViewById(rootView, id);
      if (atvDetail == null) {
        break missingId;
      }

      id = R.id.atvExchange;
      AppCompatTextView atvExchange = ViewBindings.findChildViewById(rootView, id);
      if (atvExchange == null) {
        break missingId;
      }

      id = R.id.atvPrice;
      AppCompatTextView atvPrice = ViewBindings.findChildViewById(rootView, id);
      if (atvPrice == null) {
        break missingId;
      }

      id = R.id.atvTitle;
      AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.atvVipPointName;
      AppCompatTextView atvVipPointName = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointName == null) {
        break missingId;
      }

      id = R.id.ctCommodityDec;
      ConstraintLayout ctCommodityDec = ViewBindings.findChildViewById(rootView, id);
      if (ctCommodityDec == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rvCommodityImage;
      RecyclerView rvCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodityImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made as soon as titleBar is found. Any exception thrown inside
      // WidgetToolbarBinding.bind therefore propagates before vLine and vpCommodityBanner are
      // checked.
      WidgetToolbarBinding binding_titleBar = WidgetToolbarBinding.bind(titleBar);

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vpCommodityBanner;
      AppCompatImageView vpCommodityBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpCommodityBanner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCommodityDetailBinding((FrameLayout) rootView, atvBrief, atvDetail,
          atvExchange, atvPrice, atvTitle, atvVipPointName, ctCommodityDec, refreshLayout, rootView_,
          rvCommodityImage, binding_titleBar, vLine, vpCommodityBanner);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name such
    // as package:id/atvPrice, so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
