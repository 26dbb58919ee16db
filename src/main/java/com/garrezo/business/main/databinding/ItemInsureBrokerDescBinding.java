/*
 * Binds the item_insure_broker_desc layout, a LinearLayout root holding an ImageView and a
 * TextView, to final fields for direct access. Both inflate overloads load the layout detached and
 * call bind. bind looks up iv_label and then tv_teacher_desc by ID and throws a
 * NullPointerException naming the first absent one, so a returned instance always has both fields
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ItemInsureBrokerDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvTeacherDesc;

  private ItemInsureBrokerDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView tvTeacherDesc) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvTeacherDesc = tvTeacherDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsureBrokerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsureBrokerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return parent instead of this item's root. Attachment
    // therefore happens below, and bind gets the LinearLayout.
    View root = inflater.inflate(R.layout.item_insure_broker_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsureBrokerDescBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; it runs only after both child lookups succeed.
      return new ItemInsureBrokerDescBinding((LinearLayout) rootView, ivLabel, tvTeacherDesc);
    }
    // If iv_label is absent, tv_teacher_desc is never looked up and id still holds R.id.iv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
