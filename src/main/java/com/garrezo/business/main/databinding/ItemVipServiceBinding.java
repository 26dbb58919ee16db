/*
 * Wraps the item_vip_service layout: a ConstraintLayout root holding two images and three text
 * views, each exposed as a public final field. The inflate overloads inflate the layout and pass
 * it to bind, which resolves the five children in a fixed order. The holder is built only when all
 * five are found, so a constructed binding never holds a null child field.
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

public final class ItemVipServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvServiceVipName;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   */
  private ItemVipServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvSave, @NonNull TextView tvSaveMoney,
      @NonNull TextView tvServiceVipName) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.tvSave = tvSave;
    this.tvSaveMoney = tvSaveMoney;
    this.tvServiceVipName = tvServiceVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params derived from parent, then attaches
    // it explicitly. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing child. For example, if ivVip and ivVipLevel exist but
    // tvSave does not, id holds R.id.tvSave when the break fires, and the two remaining lookups
    // never run.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveMoney;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tvServiceVipName;
      TextView tvServiceVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceVipName == null) {
        break missingId;
      }

      return new ItemVipServiceBinding((ConstraintLayout) rootView, ivVip, ivVipLevel, tvSave,
          tvSaveMoney, tvServiceVipName);
    }
    // Resolves id to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
