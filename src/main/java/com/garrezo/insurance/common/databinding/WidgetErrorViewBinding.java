/*
 * Binds widget_error_view, a LinearLayout root with an inner LinearLayout and a text view for the
 * error message. Unlike the empty-view binding, the inner layout is a separate child found by id.
 * bind checks ll_error first, then tv_error_view, and throws with the first one absent. The
 * inflate overloads build the layout and defer to bind.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class WidgetErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvErrorView;

  private WidgetErrorViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.llError = llError;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachment follows the flag.
    View root = inflater.inflate(R.layout.widget_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.ll_error;
      // The search covers the root's descendants, so ll_error must sit below the root rather than
      // on it.
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error_view;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      return new WidgetErrorViewBinding((LinearLayout) rootView, llError, tvErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any binding failure surfaces as a NullPointerException carrying the missing view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
