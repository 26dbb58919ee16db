/*
 * Binds the activity_default_web layout, whose single required child is an InsWebView with ID
 * mInsWebView under a ConstraintLayout root. The inflate overloads create the hierarchy and
 * delegate to bind. bind either returns the binding or throws a NullPointerException that names
 * the missing ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.lib_webview.InsWebView;

public final class ActivityDefaultWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Web view found by R.id.mInsWebView. The field name keeps the m prefix because it matches the
   * ID.
   */
  @NonNull
  public final InsWebView mInsWebView;

  private ActivityDefaultWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsWebView mInsWebView) {
    this.rootView = rootView;
    this.mInsWebView = mInsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_default_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path after the block can name this ID if the
      // view is absent.
      id = R.id.mInsWebView;
      InsWebView mInsWebView = ViewBindings.findChildViewById(rootView, id);
      if (mInsWebView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityDefaultWebBinding((ConstraintLayout) rootView, mInsWebView);
    }
    // getResourceName converts the numeric ID into a name such as package:id/mInsWebView for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
