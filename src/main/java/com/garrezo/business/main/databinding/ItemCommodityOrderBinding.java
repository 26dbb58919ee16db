/*
 * Binds the item_commodity_order layout, a ConstraintLayout with an image, several text views and
 * two line views, to typed public fields. inflate builds the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order and constructs the immutable binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find. The root doubles as the ctCommodityOrder field, so that field needs no lookup.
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

public final class ItemCommodityOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivIcon;

  @NonNull
  public final AppCompatTextView atvBrief;

  @NonNull
  public final AppCompatTextView atvOrderEMS;

  @NonNull
  public final AppCompatTextView atvOrderStatus;

  @NonNull
  public final AppCompatTextView atvOrderTime;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  @NonNull
  public final ConstraintLayout ctCommodityOrder;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ItemCommodityOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivIcon, @NonNull AppCompatTextView atvBrief,
      @NonNull AppCompatTextView atvOrderEMS, @NonNull AppCompatTextView atvOrderStatus,
      @NonNull AppCompatTextView atvOrderTime, @NonNull AppCompatTextView atvPrice,
      @NonNull AppCompatTextView atvTitle, @NonNull AppCompatTextView atvVipPointName,
      @NonNull ConstraintLayout ctCommodityOrder, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.aivIcon = aivIcon;
    this.atvBrief = atvBrief;
    this.atvOrderEMS = atvOrderEMS;
    this.atvOrderStatus = atvOrderStatus;
    this.atvOrderTime = atvOrderTime;
    this.atvPrice = atvPrice;
    this.atvTitle = atvTitle;
    this.atvVipPointName = atvVipPointName;
    this.ctCommodityOrder = ctCommodityOrder;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of this call and done below instead, so bind sees the same tree
    // either way; a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_commodity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityOrderBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; after a break it still names the missing view,
    // which the error message at the end reports.
    int id;
    // Each lookup leaves this labeled block on its first null, so later ids are never searched: if
    // aivIcon and atvBrief are found but atvOrderEMS is not, id stays R.id.atvOrderEMS and that
    // name is thrown.
    missingId: {
      id = R.id.aivIcon;
      AppCompatImageView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      id = R.id.atvBrief;
      AppCompatTextView atvBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvBrief == null) {
        break missingId;
      }

      id = R.id.atvOrderEMS;
      AppCompatTextView atvOrderEMS = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderEMS == null) {
        break missingId;
      }

      id = R.id.atvOrderStatus;
      AppCompatTextView atvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderStatus == null) {
        break missingId;
      }

      id = R.id.atvOrderTime;
      AppCompatTextView atvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderTime == null) {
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

      // ctCommodityOrder is the root itself rather than a found child, so it and getRoot() return
      // the same object; a root of another type throws ClassCastException here.
      ConstraintLayout ctCommodityOrder = (ConstraintLayout) rootView;

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, which is what lets every public field be
      // declared @NonNull.
      return new ItemCommodityOrderBinding((ConstraintLayout) rootView, aivIcon, atvBrief,
          atvOrderEMS, atvOrderStatus, atvOrderTime, atvPrice, atvTitle, atvVipPointName,
          ctCommodityOrder, vLine, vLine2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
