/*
 * Binds fragment_top_topic_child, whose root is a DefaultRefreshLayout, to that refresh layout and
 * to a FrameLayout and a RecyclerView found under it by id. The child FrameLayout has the id
 * rootView, so the public rootView field holds that child. The real root is kept in rootView_ and
 * returned by getRoot. inflate delegates to bind, which fills all fields or throws for the first
 * missing id.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentTopTopicChildBinding implements ViewBinding {
  /**
   * The same object as refreshLayout; bind stores the one cast root in both.
   */
  @NonNull
  private final DefaultRefreshLayout rootView_;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  /**
   * Not the root: this is the child FrameLayout whose id is rootView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentTopTopicChildBinding(@NonNull DefaultRefreshLayout rootView_,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView_ = rootView_;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public DefaultRefreshLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTopTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTopicChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself serves as refreshLayout, so no lookup is made for it, and this cast runs
      // before any check. A root of another type throws ClassCastException, not the missing-view
      // exception.
      DefaultRefreshLayout refreshLayout = (DefaultRefreshLayout) rootView;

      id = R.id.rootView;
      // This local holds the child FrameLayout and is passed as the constructor's rootView
      // parameter. The method's own rootView parameter is still the root.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The arguments are, in order: the root as rootView_, the same root as refreshLayout, the
      // child FrameLayout as the public rootView, then rv.
      return new FragmentTopTopicChildBinding((DefaultRefreshLayout) rootView, refreshLayout,
          rootView_, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
