/*
 * Holds references to the activity_hot_recommend screen. That screen has a toolbar with a back
 * icon and a title, a refresh layout, a RecyclerView and an inner FrameLayout with ID rootView.
 * Both inflate overloads finish in bind. bind looks up the six required children in order and
 * casts the top view to ConstraintLayout. If a child is missing, bind stops at the first absent
 * one and throws a NullPointerException that names that view's ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class ActivityHotRecommendBinding implements ViewBinding {
  /**
   * Top ConstraintLayout returned by getRoot. It is not the same view as the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  /**
   * Child FrameLayout found by R.id.rootView, one level inside the hierarchy. Callers that want
   * the screen's top view should use getRoot instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityHotRecommendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icBack, @NonNull DefaultRefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rv, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootLayout = rootLayout;
    this.icBack = icBack;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that its layout params are applied, but attachment is left to the
    // addView call. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break reports the first missing
    // view in this order: icBack, refreshLayout, rootView, rv, toolbar, tvToolbarTitle.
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
      // The local is named rootView_ because the method parameter already uses the name rootView.
      // The lookup searches inside that parameter.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The parameter is cast to ConstraintLayout and becomes rootLayout, while the found child
      // rootView_ fills the rootView field.
      return new ActivityHotRecommendBinding((ConstraintLayout) rootView, icBack, refreshLayout,
          rootView_, rv, toolbar, tvToolbarTitle);
    }
    // Runs only after a break. The numeric ID is turned into a name such as package:id/rv, so the
    // message names the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
