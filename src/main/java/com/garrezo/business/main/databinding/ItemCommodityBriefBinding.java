/*
 * Binds the item_commodity_brief layout: a ConstraintLayout holding one AppCompatImageView and
 * three AppCompatTextViews. Inflation passes the new root to bind, which looks the four children
 * up by id in declared order and stops at the first null. It then throws a NullPointerException
 * with that child's resource name; otherwise it returns a holder whose final fields keep those
 * views.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ItemCommodityBriefBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCommodityIcon;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  private ItemCommodityBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCommodityIcon, @NonNull AppCompatTextView atvPrice,
      @NonNull AppCompatTextView atvTitle, @NonNull AppCompatTextView atvVipPointName) {
    this.rootView = rootView;
    this.aivCommodityIcon = aivCommodityIcon;
    this.atvPrice = atvPrice;
    this.atvTitle = atvTitle;
    this.atvVipPointName = atvVipPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without returning parent in
    // place of the root.
    View root = inflater.inflate(R.layout.item_commodity_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBriefBinding bind(@NonNull View rootView) {
    int id;
    // If atvTitle were absent, id would hold R.id.atvTitle when the break jumps past the return.
    // The message then names atvTitle, and atvVipPointName is never searched.
    missingId: {
      id = R.id.aivCommodityIcon;
      AppCompatImageView aivCommodityIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCommodityIcon == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemCommodityBriefBinding((ConstraintLayout) rootView, aivCommodityIcon, atvPrice,
          atvTitle, atvVipPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
