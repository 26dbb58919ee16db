/*
 * Wraps the layout_chat_default_right layout, which has the same three children as the left-side
 * chat binding: a profile image, content text and time text under a ConstraintLayout root.
 * Inflation goes through bind, which finds the children in order and throws with the ID of the
 * first one missing.
 */
package com.garrezo.business.main.databinding;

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

import com.garrezo.business.main.R;

/**
 * Holds views only and sets no text or images. Callers fill tvContent, tvTime and ivProfile
 * themselves after binding.
 */
public final class LayoutChatDefaultRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private LayoutChatDefaultRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfile, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatDefaultRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatDefaultRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the left-side inflate. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_default_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatDefaultRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These IDs are the same ones the left-side bind looks up, so both layouts must declare
      // iv_profile, tv_content and tv_time for binding to succeed.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutChatDefaultRightBinding((ConstraintLayout) rootView, ivProfile, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
