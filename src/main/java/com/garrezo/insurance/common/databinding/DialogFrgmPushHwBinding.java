/*
 * Binds the dialog_frgm_push_hw layout to nine final view fields under a ConstraintLayout root,
 * including a Lottie animation view and a plain View. inflate builds the tree without attaching
 * it, optionally adds it to the parent, then passes it to bind. bind walks nine ids in a fixed
 * order, stops at the first one not found and throws a NullPointerException that names it; only a
 * full match reaches the private constructor. The field set and lookup order match
 * DialogFrgmPushOppoBinding, but each class binds its own layout resource.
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

public final class DialogFrgmPushHwBinding implements ViewBinding {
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

  /**
   * Typed as plain View, so whatever class the layout uses for view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private DialogFrgmPushHwBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnable,
      @NonNull TextView btnHasEnabled, @NonNull ImageView ivContent,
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

  /**
   * Returns the root as ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrgmPushHwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrgmPushHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_frgm_push_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrgmPushHwBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // The lookup is generic, so if lav_progress exists but is not a LottieAnimationView, this
      // assignment throws ClassCastException rather than breaking out.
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
      // This is the last check; reaching the return below means all nine views were found.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new DialogFrgmPushHwBinding((ConstraintLayout) rootView, btnEnable, btnHasEnabled,
          ivContent, lavProgress, tvClose, tvNotRemind, tvSubTitle, tvTitle, viewSpace);
    }
    // Only a break gets here, and id still names the first failed lookup; with every view but
    // tv_not_remind present, the message reports tv_not_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
