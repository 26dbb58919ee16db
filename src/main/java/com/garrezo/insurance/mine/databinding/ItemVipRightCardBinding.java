/*
 * Binds the VIP-right card layout: a ConstraintLayout root holding two image views and two plain
 * views, rivVipIndicatorReceive and vVipLine. Both inflate methods end in bind. bind looks the
 * four children up in the order they are declared, stops at the first miss and throws with that
 * id's resource name. Only when all four are found does it cast the root and build the binding.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.mine.R;

public final class ItemVipRightCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipRight;

  /**
   * Typed as plain View, so a view of any class with this id binds without a cast failure.
   */
  @NonNull
  public final View rivVipIndicatorReceive;

  @NonNull
  public final View vVipLine;

  private ItemVipRightCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipLevel,
      @NonNull ImageView ivVipRight, @NonNull View rivVipIndicatorReceive,
      @NonNull View vVipLine) {
    this.rootView = rootView;
    this.ivVipLevel = ivVipLevel;
    this.ivVipRight = ivVipRight;
    this.rivVipIndicatorReceive = rivVipIndicatorReceive;
    this.vVipLine = vVipLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card's own ConstraintLayout root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_vip_right_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCardBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivVipRight;
      ImageView ivVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRight == null) {
        break missingId;
      }

      // Third lookup: a miss here means both image views were found, and the message names
      // rivVipIndicatorReceive.
      id = R.id.rivVipIndicatorReceive;
      View rivVipIndicatorReceive = ViewBindings.findChildViewById(rootView, id);
      if (rivVipIndicatorReceive == null) {
        break missingId;
      }

      id = R.id.vVipLine;
      View vVipLine = ViewBindings.findChildViewById(rootView, id);
      if (vVipLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVipRightCardBinding((ConstraintLayout) rootView, ivVipLevel, ivVipRight,
          rivVipIndicatorReceive, vVipLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
