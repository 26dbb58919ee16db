/*
 * Binds the item_live_share_msg layout and exposes its two AppCompatTextView children,
 * tvContentShare and tvShare, beside the ConstraintLayout root. Inflation goes through inflate,
 * which passes the new tree to bind. bind checks that both children exist before building an
 * instance.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class ItemLiveShareMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContentShare;

  @NonNull
  public final AppCompatTextView tvShare;

  private ItemLiveShareMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContentShare, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.tvContentShare = tvContentShare;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets the root's layout parameters from parent;
    // the optional addView below makes the attach explicit.
    View root = inflater.inflate(R.layout.item_live_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveShareMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tvContentShare is checked first, so when both views are missing the exception names
      // tvContentShare.
      id = R.id.tvContentShare;
      AppCompatTextView tvContentShare = ViewBindings.findChildViewById(rootView, id);
      if (tvContentShare == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Both views passed null checks here; a non-ConstraintLayout root still fails at this cast.
      return new ItemLiveShareMsgBinding((ConstraintLayout) rootView, tvContentShare, tvShare);
    }
    // Converts the ID that caused the break to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
