/*
 * Wraps the layout_permission_dialog layout: a FrameLayout root with the text views content,
 * mBtnCancel, mBtnConfirm and tvQuestion. inflate builds the tree, and bind resolves the four
 * children in that order. bind returns the holder only when all four are present and otherwise
 * throws naming the first missing ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * mBtnCancel and mBtnConfirm are plain TextView references. Nothing here attaches listeners, so
   * any click handling is up to the caller.
   */
  @NonNull
  public final TextView mBtnCancel;

  @NonNull
  public final TextView mBtnConfirm;

  @NonNull
  public final TextView tvQuestion;

  private LayoutPermissionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView mBtnCancel, @NonNull TextView mBtnConfirm, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.content = content;
    this.mBtnCancel = mBtnCancel;
    this.mBtnConfirm = mBtnConfirm;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes layout params from parent. addView then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mBtnCancel;
      TextView mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mBtnConfirm;
      TextView mBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mBtnConfirm == null) {
        break missingId;
      }

      // This lookup uses the snake_case ID tv_question while the field is tvQuestion. If the
      // layout lacks it, the message names tv_question after the first three children were found.
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new LayoutPermissionDialogBinding((FrameLayout) rootView, content, mBtnCancel,
          mBtnConfirm, tvQuestion);
    }
    // Builds the message from the resource name of whichever ID was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
