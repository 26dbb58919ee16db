/*
 * Binds the fragment_notice layout to typed fields. inflate builds the tree and hands its root to
 * bind, which casts the root to DefaultRefreshLayout and finds the rootView FrameLayout and the
 * rvCounsellor RecyclerView under it. bind returns a holder whose fields are final. The root is
 * stored both as the private getRoot() value and as the public refreshLayout, so the two are the
 * same object.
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

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final DefaultRefreshLayout rootView_;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  /**
   * A child FrameLayout with ID rootView, separate from the root returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCounsellor;

  private FragmentNoticeBinding(@NonNull DefaultRefreshLayout rootView_,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCounsellor) {
    this.rootView_ = rootView_;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvCounsellor = rvCounsellor;
  }

  @Override
  @NonNull
  public DefaultRefreshLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView so bind gets this
    // layout's root, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to DefaultRefreshLayout before any child lookup, so a root of another class
   * throws ClassCastException before a missing child can be reported.
   */
  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    DefaultRefreshLayout refreshLayout = (DefaultRefreshLayout) rootView;

    int id;
    // id tracks the lookup in progress, rootView first and then rvCounsellor; a null breaks out
    // with that ID left for the message.
    missingId: {
      id = R.id.rootView;
      FrameLayout rootViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFrame == null) {
        break missingId;
      }

      id = R.id.rvCounsellor;
      RecyclerView rvCounsellor = ViewBindings.findChildViewById(rootView, id);
      if (rvCounsellor == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so getRoot() and refreshLayout
      // return one instance.
      return new FragmentNoticeBinding((DefaultRefreshLayout) rootView, refreshLayout,
          rootViewFrame, rvCounsellor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
