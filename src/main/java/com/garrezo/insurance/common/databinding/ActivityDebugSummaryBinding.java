/*
 * Binds the activity_debug_summary layout, a LinearLayout root holding two buttons and a text
 * view, to final fields. Inflation always goes through bind, which checks btnEnv, btnRoute and
 * tvAppInfo in that order and throws a NullPointerException naming the first one not found.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class ActivityDebugSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnv;

  @NonNull
  public final Button btnRoute;

  @NonNull
  public final TextView tvAppInfo;

  /**
   * Only reachable from bind, after all three views have been found.
   */
  private ActivityDebugSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnv,
      @NonNull Button btnRoute, @NonNull TextView tvAppInfo) {
    this.rootView = rootView;
    this.btnEnv = btnEnv;
    this.btnRoute = btnRoute;
    this.tvAppInfo = tvAppInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching waits for the flag
    // check below.
    View root = inflater.inflate(R.layout.activity_debug_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first means a break leaves it on the view that failed; if only tvAppInfo is
      // absent, the message names tvAppInfo.
      id = R.id.btnEnv;
      Button btnEnv = ViewBindings.findChildViewById(rootView, id);
      if (btnEnv == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      Button btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      TextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      // ClassCastException, not the missing-view error, results if the layout's root is not a
      // LinearLayout.
      return new ActivityDebugSummaryBinding((LinearLayout) rootView, btnEnv, btnRoute, tvAppInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
