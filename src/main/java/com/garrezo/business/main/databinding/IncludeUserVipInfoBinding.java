/*
 * Binds the include_user_vip_info layout: a ConstraintLayout holding a user image, an oval view, a
 * ProgressBar and four text views, all required. Inflation routes through bind, which finds each
 * child by id in declared order. It throws a NullPointerException with the resource name of the
 * first child that is absent. FragmentVipServiceBinding wraps its inLogin include with this bind,
 * so its inLogin field exposes these views.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class IncludeUserVipInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final View oval;

  /**
   * The logged-out variant, IncludeUnloginUserVipInfoBinding, has no counterpart to this progress
   * bar, nor to tvCurrent or tvNext.
   */
  @NonNull
  public final ProgressBar progressBarVip;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNextVipLevel;

  @NonNull
  public final TextView tvVipLevel;

  private IncludeUserVipInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUser,
      @NonNull View oval, @NonNull ProgressBar progressBarVip, @NonNull TextView tvCurrent,
      @NonNull TextView tvNext, @NonNull TextView tvNextVipLevel, @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.oval = oval;
    this.progressBarVip = progressBarVip;
    this.tvCurrent = tvCurrent;
    this.tvNext = tvNext;
    this.tvNextVipLevel = tvNextVipLevel;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. With true, the inflater would return parent,
    // and the ConstraintLayout cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.include_user_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserVipInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out, so later ids are not searched.
    // Only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.oval;
      View oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.progressBarVip;
      ProgressBar progressBarVip = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVip == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNextVipLevel;
      TextView tvNextVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new IncludeUserVipInfoBinding((ConstraintLayout) rootView, ivUser, oval,
          progressBarVip, tvCurrent, tvNext, tvNextVipLevel, tvVipLevel);
    }
    // The message joins the fixed prefix with the resource name of id. For example, the name ends
    // in id/progressBarVip when the progress bar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
