/*
 * Wraps a VIP grade view tree whose LinearLayout root doubles as llContent, plus a horizontal
 * recycler view and a text view found by id. Both inflate methods end in bind, which casts the
 * root first and then looks up the two children in order. It builds the object only if both exist;
 * otherwise it throws naming the first missing id.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.view.DefaultHorizontalRecyclerView;
import com.garrezo.insurance.mine.R;

public final class FragmentUserVipGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DefaultHorizontalRecyclerView rvVipRights;

  @NonNull
  public final TextView tvVipIntegral;

  private FragmentUserVipGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull DefaultHorizontalRecyclerView rvVipRights,
      @NonNull TextView tvVipIntegral) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvVipRights = rvVipRights;
    this.tvVipIntegral = tvVipIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so bind searches
    // the inflated tree; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_vip_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVipGradeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when both children exist; llContent and rootView end up as the same object.
    LinearLayout llContent = (LinearLayout) rootView;

    // id holds the first child that could not be found, for the error below.
    int id;
    missingId: {
      // If rvVipRights is missing, the tvVipIntegral lookup never runs and the message names
      // rvVipRights.
      id = R.id.rvVipRights;
      DefaultHorizontalRecyclerView rvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRights == null) {
        break missingId;
      }

      id = R.id.tvVipIntegral;
      TextView tvVipIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvVipIntegral == null) {
        break missingId;
      }

      return new FragmentUserVipGradeBinding((LinearLayout) rootView, llContent, rvVipRights,
          tvVipIntegral);
    }
    // Converts the remembered int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
