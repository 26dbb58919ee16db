/*
 * Binds the fragment_insurance_product_list layout to typed view fields. inflate builds the view
 * tree and passes its root to bind. bind casts the root to DefaultRefreshLayout, looks up the
 * rootView FrameLayout and the rvProduct RecyclerView beneath it, and returns a holder whose
 * fields are final. The root object is stored twice, as the value of getRoot() and as
 * refreshLayout.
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

public final class FragmentInsuranceProductListBinding implements ViewBinding {
  @NonNull
  private final DefaultRefreshLayout rootView_;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  private FragmentInsuranceProductListBinding(@NonNull DefaultRefreshLayout rootView_,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvProduct) {
    this.rootView_ = rootView_;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public DefaultRefreshLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentInsuranceProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and passes parent only so the root gets layout params generated for it.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to DefaultRefreshLayout runs before any child lookup, so a root of another class
   * fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FragmentInsuranceProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    DefaultRefreshLayout refreshLayout = (DefaultRefreshLayout) rootView;

    int id;
    // A failed lookup breaks out with id still holding the ID that failed. For example, if
    // rootView is found but rvProduct is absent, the exception names rvProduct's resource.
    missingId: {
      id = R.id.rootView;
      FrameLayout rootViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFrame == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the binding root and once as refreshLayout.
      return new FragmentInsuranceProductListBinding((DefaultRefreshLayout) rootView,
          refreshLayout, rootViewFrame, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
