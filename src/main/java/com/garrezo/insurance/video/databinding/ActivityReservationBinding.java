/*
 * Holds typed references to the views of the activity_reservation layout: a ConstraintLayout root,
 * an inner ConstraintLayout for user info, three ImageViews and three TextViews. The inflate
 * overloads build the tree and pass its root to bind. bind looks up seven children in a fixed
 * order and creates the holder only when each one exists. If a view is missing, bind throws a
 * NullPointerException naming the first missing view's resource.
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

public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attention;

  /**
   * This is a nested ConstraintLayout found by id, separate from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ctlUserInfoView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivLiveReserveBg;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvUserName;

  private ActivityReservationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attention,
      @NonNull ConstraintLayout ctlUserInfoView, @NonNull ImageView icBack,
      @NonNull ImageView ivLiveReserveBg, @NonNull ImageView ivUserIcon,
      @NonNull TextView tvReserve, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.attention = attention;
    this.ctlUserInfoView = ctlUserInfoView;
    this.icBack = icBack;
    this.ivLiveReserveBg = ivLiveReserveBg;
    this.ivUserIcon = ivUserIcon;
    this.tvReserve = tvReserve;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and addView attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order of lookup: attention, ctlUserInfoView, icBack, ivLiveReserveBg, ivUserIcon, tvReserve,
    // tvUserName. For example, if ivUserIcon and tvUserName are both absent, the break happens
    // with id equal to R.id.ivUserIcon, so only that view is named.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.ctlUserInfoView;
      // findChildViewById searches the root's children and their descendants, so views placed
      // inside this inner layout are still resolved from rootView.
      ConstraintLayout ctlUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ctlUserInfoView == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivLiveReserveBg;
      ImageView ivLiveReserveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveReserveBg == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here,
      // after every lookup has succeeded.
      return new ActivityReservationBinding((ConstraintLayout) rootView, attention,
          ctlUserInfoView, icBack, ivLiveReserveBg, ivUserIcon, tvReserve, tvUserName);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
