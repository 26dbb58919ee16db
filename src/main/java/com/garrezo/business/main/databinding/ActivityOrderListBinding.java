/*
 * Wraps the view tree of R.layout.activity_order_list: inflate builds it from the resource and
 * hands the root to bind. bind checks three child ids in order, wraps one of them in a nested
 * ViewOrderEmptyBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

/**
 * 订单列表
 */
public final class ActivityOrderListBinding implements ViewBinding {
  /**
   * The root after bind casts it to FrameLayout, and the same instance as the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The binding returned by ViewOrderEmptyBinding.bind for the view with id inViewEmpty, not that
   * view itself.
   */
  @NonNull
  public final ViewOrderEmptyBinding inViewEmpty;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  private ActivityOrderListBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewOrderEmptyBinding inViewEmpty, @NonNull DefaultRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvOrders) {
    this.rootView_ = rootView_;
    this.inViewEmpty = inViewEmpty;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that match the parent,
    // without attaching it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.inViewEmpty;
      View inViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (inViewEmpty == null) {
        break missingId;
      }
      // Bound as soon as it is found, before refreshLayout and rvOrders are checked.
      ViewOrderEmptyBinding binding_inViewEmpty = ViewOrderEmptyBinding.bind(inViewEmpty);

      id = R.id.refreshLayout;
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast runs before the rvOrders lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when rvOrders is absent.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((FrameLayout) rootView, binding_inViewEmpty, refreshLayout,
          rootView1, rvOrders);
    }
    // For example, if inViewEmpty and refreshLayout exist but rvOrders does not, id still holds
    // R.id.rvOrders, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
