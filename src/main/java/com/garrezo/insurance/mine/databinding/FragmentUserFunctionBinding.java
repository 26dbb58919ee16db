/*
 * Wraps an inflated view tree whose LinearLayout root holds two image views, two nested
 * LinearLayouts and two text views, each exposed as a public final field. Callers either inflate
 * the layout through one of the two inflate methods or hand an existing view to bind, and both
 * inflate paths end in bind. bind looks up the six children in a fixed order and builds the object
 * only when all are found. Otherwise it throws with the first missing id's resource name, so a
 * layout change that drops or renames an id fails when binding rather than later.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.mine.R;

public final class FragmentUserFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClaim;

  @NonNull
  public final ImageView ivInsurancePolicy;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llInsurancePolicy;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvInsurancePolicy;

  private FragmentUserFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClaim,
      @NonNull ImageView ivInsurancePolicy, @NonNull LinearLayout llClaim,
      @NonNull LinearLayout llInsurancePolicy, @NonNull TextView tvClaim,
      @NonNull TextView tvInsurancePolicy) {
    this.rootView = rootView;
    this.ivClaim = ivClaim;
    this.ivInsurancePolicy = ivInsurancePolicy;
    this.llClaim = llClaim;
    this.llInsurancePolicy = llInsurancePolicy;
    this.tvClaim = tvClaim;
    this.tvInsurancePolicy = tvInsurancePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params and returns the
    // layout's own root, which is what bind must search; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_function, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFunctionBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with both ivClaim and tvClaim
      // absent the error names ivClaim.
      id = R.id.ivClaim;
      ImageView ivClaim = ViewBindings.findChildViewById(rootView, id);
      if (ivClaim == null) {
        break missingId;
      }

      id = R.id.ivInsurancePolicy;
      ImageView ivInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.llClaim;
      LinearLayout llClaim = ViewBindings.findChildViewById(rootView, id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.llInsurancePolicy;
      LinearLayout llInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (llInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvInsurancePolicy;
      TextView tvInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePolicy == null) {
        break missingId;
      }

      // Reached only after all six children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentUserFunctionBinding((LinearLayout) rootView, ivClaim, ivInsurancePolicy,
          llClaim, llInsurancePolicy, tvClaim, tvInsurancePolicy);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing tvClaim
    // yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
