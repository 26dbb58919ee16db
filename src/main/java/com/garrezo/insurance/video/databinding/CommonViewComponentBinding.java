/*
 * Holds typed references to the views of the common_view_component layout: a ConstraintLayout
 * root, an AppCompatImageView, a TagFlowLayout and a title TextView. The inflate overloads create
 * the tree and pass it to bind. bind resolves three children by id. It stores the root a second
 * time as llOtherContent, so that field and getRoot() return the same object.
 */
package com.garrezo.insurance.video.databinding;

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

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.flowlayout.TagFlowLayout;

public final class CommonViewComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivLike;

  /**
   * Same instance as the private rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout llOtherContent;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tvTitle;

  private CommonViewComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivLike, @NonNull ConstraintLayout llOtherContent,
      @NonNull TagFlowLayout tfl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aivLike = aivLike;
    this.llOtherContent = llOtherContent;
    this.tfl = tfl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.common_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The three id lookups run in the order aivLike, tfl, tvTitle; the exception names the first
    // one that returns null.
    missingId: {
      id = R.id.aivLike;
      AppCompatImageView aivLike = ViewBindings.findChildViewById(rootView, id);
      if (aivLike == null) {
        break missingId;
      }

      // Because this is a cast of the root and not a lookup, id is left unchanged here and this
      // step cannot trigger the missing-view path; a non-ConstraintLayout root throws
      // ClassCastException instead.
      ConstraintLayout llOtherContent = (ConstraintLayout) rootView;

      id = R.id.tfl;
      // TagFlowLayout is resolved like any other child: a view with this id of another class
      // causes a ClassCastException, and no view with this id means null.
      TagFlowLayout tfl = ViewBindings.findChildViewById(rootView, id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonViewComponentBinding((ConstraintLayout) rootView, aivLike, llOtherContent,
          tfl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
