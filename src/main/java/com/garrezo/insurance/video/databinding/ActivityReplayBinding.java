/*
 * Holds typed references to the views of the activity_replay layout: its LinearLayout root, a
 * DefaultRefreshLayout, a FrameLayout child with the id rootView, and a RecyclerView. inflate
 * builds the tree and passes its root to bind. bind resolves the three children in order and
 * throws on the first one missing. Two fields have similar names but refer to different views:
 * rootView_ is the layout root, and rootView is a child found by id.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;
import com.garrezo.insurance.video.R;

public final class ActivityReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final DefaultRefreshLayout mRefreshLayout;

  /**
   * Unlike rootView_, this is a descendant with id R.id.rootView, found by lookup and not by
   * casting the root, so a layout without that id fails bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvReplayCards;

  private ActivityReplayBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultRefreshLayout mRefreshLayout, @NonNull FrameLayout rootView2,
      @NonNull RecyclerView rvReplayCards) {
    this.rootView_ = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rootView = rootView2;
    this.rvReplayCards = rvReplayCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is mRefreshLayout, rootView, rvReplayCards. The id of the first null lookup
    // names the view in the exception.
    missingId: {
      id = R.id.mRefreshLayout;
      DefaultRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rvReplayCards;
      RecyclerView rvReplayCards = ViewBindings.findChildViewById(rootView, id);
      if (rvReplayCards == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all three
      // lookups have succeeded.
      return new ActivityReplayBinding((LinearLayout) rootView, mRefreshLayout, rootView2,
          rvReplayCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
