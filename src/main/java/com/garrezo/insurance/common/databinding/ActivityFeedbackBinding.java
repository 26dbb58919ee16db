/*
 * Wraps the activity_feedback layout, whose only bound view is its ConstraintLayout root, so the
 * binding carries no child fields and bind does no lookups.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrezo.insurance.common.R;

import java.util.Objects;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind gets a ConstraintLayout to
    // cast rather than the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
      // Null is rejected with a NullPointerException whose message is "rootView" before the cast
      // is tried.
      Objects.requireNonNull(rootView, "rootView");

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView);
  }
}
