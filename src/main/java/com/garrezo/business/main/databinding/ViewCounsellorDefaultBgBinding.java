/*
 * Wraps the counsellor default background layout so callers get its root ConstraintLayout and its
 * five child views as typed, non-null fields instead of repeated lookups. Both inflate overloads
 * end in bind, which is the only caller of the private constructor, so every instance holds all
 * five views. bind can also be used on a view inflated elsewhere, as long as it has the same IDs.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ViewCounsellorDefaultBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCounsellorTop;

  @NonNull
  public final AppCompatTextView atvCall;

  @NonNull
  public final AppCompatTextView atvContent;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final View vBottomBg;

  private ViewCounsellorDefaultBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCounsellorTop, @NonNull AppCompatTextView atvCall,
      @NonNull AppCompatTextView atvContent, @NonNull AppCompatTextView atvTitle,
      @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.aivCounsellorTop = aivCounsellorTop;
    this.atvCall = atvCall;
    this.atvContent = atvContent;
    this.atvTitle = atvTitle;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounsellorDefaultBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounsellorDefaultBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, but
    // attaching is left to the addView below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_counsellor_default_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounsellorDefaultBgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Views are looked up in a fixed order, and the first one not found breaks out of this block.
    // If two are missing, only the earlier ID is reported, such as aivCounsellorTop before
    // atvCall.
    missingId: {
      id = R.id.aivCounsellorTop;
      AppCompatImageView aivCounsellorTop = ViewBindings.findChildViewById(rootView, id);
      if (aivCounsellorTop == null) {
        break missingId;
      }

      id = R.id.atvCall;
      AppCompatTextView atvCall = ViewBindings.findChildViewById(rootView, id);
      if (atvCall == null) {
        break missingId;
      }

      id = R.id.atvContent;
      AppCompatTextView atvContent = ViewBindings.findChildViewById(rootView, id);
      if (atvContent == null) {
        break missingId;
      }

      id = R.id.atvTitle;
      AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ViewCounsellorDefaultBgBinding((ConstraintLayout) rootView, aivCounsellorTop,
          atvCall, atvContent, atvTitle, vBottomBg);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
