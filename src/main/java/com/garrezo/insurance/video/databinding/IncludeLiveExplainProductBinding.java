/*
 * Wraps the include_live_explain_product layout and exposes its ImageView and three TextViews as
 * typed fields, so callers reach them without their own lookups. Either inflate overload creates
 * the view tree and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind finds
 * each required child by ID and throws on the first one missing, so a returned binding always has
 * every field set.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class IncludeLiveExplainProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvTitle;

  private IncludeLiveExplainProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvProductType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductType = tvProductType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveExplainProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveExplainProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from that parent, while
    // false keeps it detached; the attach happens below only when asked, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_live_explain_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveExplainProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found; e.g. if only tvProductType is absent, ivProduct and tvProductName are found and
      // dropped, and the exception names tvProductType.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new IncludeLiveExplainProductBinding((ConstraintLayout) rootView, ivProduct,
          tvProductName, tvProductType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
