/*
 * Inflates activity_insure_class and binds its views by id into final fields, so callers get each
 * view typed and non-null. Both inflate overloads end in bind. bind looks up the six views in a
 * fixed order and stops at the first one that is absent, throwing with that view's resource name.
 * getRoot returns the layout's top view, which must be a ConstraintLayout for the cast in bind to
 * succeed.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

/**
 * Binding for activity_insure_class (InsureClassActivity). The public field rootView is the inner
 * FrameLayout with id rootView that shows the special states; getRoot returns the ConstraintLayout.
 */
public final class ActivityInsureClassBinding implements ViewBinding {
  /**
   * Holds the inflated top view; the plain name rootView is taken by the public FrameLayout field.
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
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameter rootView_ is the top view and rootView is the FrameLayout, matching the fields; bind
   * passes them in that order.
   */
  private ActivityInsureClassBinding(@NonNull ConstraintLayout rootView_, @NonNull AppCompatImageView icBack, @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tabContainer, @NonNull ViewPager viewpager) {
    this.rootView_ = rootView_;
    this.icBack = icBack;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInsureClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the view is added by
    // hand below when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_insure_class, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureClassBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // Any missing view breaks out of this block to the throw below; reaching the return means all
    // six were found.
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
      // In bind the names swap: the local rootView_ is the FrameLayout, while the parameter
      // rootView is the layout's top view.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given view is not a ConstraintLayout.
      return new ActivityInsureClassBinding((ConstraintLayout) rootView, icBack, refreshLayout, rootView_, scrollView, tabContainer, viewpager);
    }
    // getResourceName gives the full name, for example package:id/viewpager when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
