/*
 * Exposes the nine required children of the dialog_frgm_push_oppo layout through final fields,
 * with the ConstraintLayout root behind getRoot. Creation always ends in bind: the inflate
 * overloads build the tree and optionally attach it. bind then looks up each id in declaration
 * order and builds the binding only if none is missing. Apart from the layout resource it
 * inflates, the class mirrors DialogFrgmPushHwBinding field for field.
 */
package com.garrezo.insurance.common.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.insurance.common.R;

public final class DialogFrgmPushOppoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnHasEnabled;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LottieAnimationView lavProgress;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNotRemind;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances exist only after bind has found every view; no argument here is ever
   * null.
   */
  private DialogFrgmPushOppoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEnable, @NonNull TextView btnHasEnabled, @NonNull ImageView ivContent,
      @NonNull LottieAnimationView lavProgress, @NonNull TextView tvClose,
      @NonNull TextView tvNotRemind, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnHasEnabled = btnHasEnabled;
    this.ivContent = ivContent;
    this.lavProgress = lavProgress;
    this.tvClose = tvClose;
    this.tvNotRemind = tvNotRemind;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrgmPushOppoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned unattached and without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrgmPushOppoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, is used only to build layout params for the root; adding to it
    // happens in the branch below.
    View root = inflater.inflate(R.layout.dialog_frgm_push_oppo, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrgmPushOppoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the labelled block can exit with it still holding the
      // id that was not found.
      id = R.id.btn_enable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_has_enabled;
      TextView btnHasEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnHasEnabled == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.lav_progress;
      // A view under lav_progress of another class throws ClassCastException at this assignment,
      // not the missing-view error.
      LottieAnimationView lavProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavProgress == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_not_remind;
      TextView tvNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemind == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogFrgmPushOppoBinding((ConstraintLayout) rootView, btnEnable, btnHasEnabled,
          ivContent, lavProgress, tvClose, tvNotRemind, tvSubTitle, tvTitle, viewSpace);
    }
    // If btn_enable is absent, the first check breaks at once and the message names btn_enable
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
