/*
 * Inflates activity_live_square and binds its back button, refresh layout, state frame and list
 * into non-null fields. inflate leads to bind, which checks the four ids in order and throws,
 * naming the first absent one. A complete lookup yields a binding whose getRoot is the top
 * ConstraintLayout.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

/**
 * Binding for activity_live_square (LiveSquareActivity). The public field rootView is the inner
 * FrameLayout with id rootView that shows the special states; getRoot returns the ConstraintLayout.
 */
public final class ActivityLiveSquareBinding implements ViewBinding {
  /**
   * Top view of the layout; the plain name rootView is used by the inner FrameLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Argument order follows the fields: the top view first, then the FrameLayout as rootView.
   */
  private ActivityLiveSquareBinding(@NonNull ConstraintLayout rootView_, @NonNull AppCompatImageView icBack, @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
    this.rootView_ = rootView_;
    this.icBack = icBack;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLiveSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_live_square, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSquareBinding bind(@NonNull View rootView) {
    // Last id tried, used for the error message after a break.
    int id;
    missingId: {
      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local rootView_ is the inner FrameLayout; the parameter rootView is the top view.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityLiveSquareBinding((ConstraintLayout) rootView, icBack, refreshLayout, rootView_, rv);
    }
    // When the list is missing, this names the rv id together with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
