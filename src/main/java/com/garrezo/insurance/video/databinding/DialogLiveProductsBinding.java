/*
 * Holds typed references to the views of the dialog_live_products layout: a LinearLayout root, an
 * included empty-state block, a RecyclerView, a count TextView and a plain View. inflate builds
 * the tree and passes it to bind. bind resolves four children in order. It wraps the included
 * block in its own WidgetEmptyViewNoSwipeBinding, and the outer holder is created only when all
 * four are present.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.databinding.WidgetEmptyViewNoSwipeBinding;
import com.garrezo.insurance.video.R;

public final class DialogLiveProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for an included layout, not a View. Its views are reached through
   * this object.
   */
  @NonNull
  public final WidgetEmptyViewNoSwipeBinding llEmpty;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvProductNum;

  /**
   * Typed only as View, so any view class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View vDiss;

  private DialogLiveProductsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetEmptyViewNoSwipeBinding llEmpty, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvProductNum, @NonNull View vDiss) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvProducts = rvProducts;
    this.tvProductNum = tvProductNum;
    this.vDiss = vDiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.dialog_live_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveProductsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llEmpty;
      // The included layout is first found as a plain View under the include's id; a null here
      // breaks out with id equal to R.id.llEmpty.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside the included
      // layout surfaces from WidgetEmptyViewNoSwipeBinding.bind, ahead of the checks for
      // rvProducts, tvProductNum and vDiss.
      WidgetEmptyViewNoSwipeBinding binding_llEmpty = WidgetEmptyViewNoSwipeBinding.bind(llEmpty);

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.vDiss;
      View vDiss = ViewBindings.findChildViewById(rootView, id);
      if (vDiss == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLiveProductsBinding((LinearLayout) rootView, binding_llEmpty, rvProducts,
          tvProductNum, vDiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
