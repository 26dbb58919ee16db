/*
 * Holds typed references to the views of the dialog_frgm_push_xm layout, so callers reach them
 * without repeated lookups. A caller either uses an inflate overload, which builds the view tree
 * and passes its root to bind, or calls bind on a root it already has. bind looks up eleven child
 * IDs in a fixed order and then casts the root to ConstraintLayout, so the layout's top element
 * must be that type. After construction the instance only hands out the same view references and
 * keeps no other state.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.insurance.common.R;

public final class DialogFrgmPushXmBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot so callers get the typed
   * ConstraintLayout rather than a plain View.
   */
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
  public final LinearLayout llHelp;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNotRemind;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private DialogFrgmPushXmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnable,
      @NonNull TextView btnHasEnabled, @NonNull ImageView ivContent,
      @NonNull LottieAnimationView lavProgress, @NonNull LinearLayout llHelp,
      @NonNull TextView tvClose, @NonNull TextView tvNotRemind, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View viewBottomSpace, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnHasEnabled = btnHasEnabled;
    this.ivContent = ivContent;
    this.lavProgress = lavProgress;
    this.llHelp = llHelp;
    this.tvClose = tvClose;
    this.tvNotRemind = tvNotRemind;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBottomSpace = viewBottomSpace;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrgmPushXmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrgmPushXmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but always passes false for
    // attaching and adds the view by hand below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_frgm_push_xm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrgmPushXmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in this order and the first miss ends the search: if both btn_enable and
      // tv_title are absent, only btn_enable is named in the exception.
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
      LottieAnimationView lavProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavProgress == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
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

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type ends
      // in a ClassCastException even when every child ID was found.
      return new DialogFrgmPushXmBinding((ConstraintLayout) rootView, btnEnable, btnHasEnabled,
          ivContent, lavProgress, llHelp, tvClose, tvNotRemind, tvSubTitle, tvTitle,
          viewBottomSpace, viewSpace);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
