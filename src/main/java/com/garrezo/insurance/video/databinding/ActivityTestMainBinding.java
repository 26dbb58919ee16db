/*
 * Holds typed references to the views of the activity_test_main layout: a LinearLayout root, a
 * DefaultRefreshLayout and a Button. The inflate overloads build the tree and hand its root to
 * bind. bind looks up both children by id and returns the holder only if both are found; otherwise
 * it throws a NullPointerException with the missing view's resource name.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;
import com.garrezo.insurance.video.R;

public final class ActivityTestMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultRefreshLayout mRefreshLayout;

  @NonNull
  public final Button toTestActivity;

  private ActivityTestMainBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultRefreshLayout mRefreshLayout, @NonNull Button toTestActivity) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.toTestActivity = toTestActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind's argument as the layout root; a
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // mRefreshLayout is checked first, then toTestActivity; the id left in place when a lookup
    // returns null decides which name appears in the message.
    missingId: {
      id = R.id.mRefreshLayout;
      DefaultRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toTestActivity;
      Button toTestActivity = ViewBindings.findChildViewById(rootView, id);
      if (toTestActivity == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ActivityTestMainBinding((LinearLayout) rootView, mRefreshLayout, toTestActivity);
    }
    // For example, with toTestActivity absent, id is R.id.toTestActivity and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
