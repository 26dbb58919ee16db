/*
 * Inflates or binds one item_insure_class row and exposes its picture, time and title text views
 * and the divider as non-null fields. bind looks them up in the order picture, time, title,
 * divider. The first absent one aborts binding with a NullPointerException naming it. An adapter
 * can either inflate a fresh row against its parent or bind an item view that is already inflated.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

/**
 * Binding for R.layout.item_insure_class: one article row of a home insurance class (picture,
 * title, time and a divider under it).
 */
public final class ItemInsureClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Any view type is accepted for the divider, since it is looked up as a plain View.
   */
  @NonNull
  public final View vLine;

  private ItemInsureClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsureClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsureClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the row gets the parent's layout params;
    // RecyclerView adds item views itself, so adapters pass false.
    View root = inflater.inflate(R.layout.item_insure_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsureClassBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The row's top view must be a ConstraintLayout, or this cast throws.
      return new ItemInsureClassBinding((ConstraintLayout) rootView, ivPic, tvNewsTime,
          tvNewsTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
