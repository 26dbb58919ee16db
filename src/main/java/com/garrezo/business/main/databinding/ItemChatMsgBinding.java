/*
 * Binds the item_chat_msg layout: a ConstraintLayout holding a teacher profile image, a
 * LinearLayout and three text views. Either inflate overload hands the new root to bind. bind
 * finds each child by its underscore-separated id in a fixed order and builds the holder, or
 * throws a NullPointerException naming the first id that is missing.
 */
package com.garrezo.business.main.databinding;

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

import com.garrezo.business.main.R;

public final class ItemChatMsgBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherProfile;

  /**
   * Found through R.id.ll_msg. The field names use camelCase while the ids in this layout use
   * underscores.
   */
  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private ItemChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherProfile, @NonNull LinearLayout llMsg, @NonNull TextView tvMsg,
      @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTeacherProfile = ivTeacherProfile;
    this.llMsg = llMsg;
    this.tvMsg = tvMsg;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this item's root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, and on a break the code after the block reads id. For
    // example, id is R.id.tv_time if only the time label is missing and all earlier lookups
    // succeeded.
    missingId: {
      id = R.id.iv_teacher_profile;
      ImageView ivTeacherProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherProfile == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root of item_chat_msg must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemChatMsgBinding((ConstraintLayout) rootView, ivTeacherProfile, llMsg, tvMsg,
          tvQuestion, tvTime);
    }
    // getResourceName maps the int back to the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
