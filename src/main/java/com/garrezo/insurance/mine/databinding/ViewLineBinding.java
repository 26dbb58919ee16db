/*
 * Wraps a layout that is a single View with no children. bind stores that same view as both the
 * root and vLine, so there is nothing to look up and no cast.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.insurance.mine.R;

public final class ViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vLine;

  private ViewLineBinding(@NonNull View rootView, @NonNull View vLine) {
    this.rootView = rootView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the line view itself, which bind then stores.
    View root = inflater.inflate(R.layout.view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time, where the @NonNull annotation has no effect.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vLine aliases the root, so any change made through vLine changes the root view.
    View vLine = rootView;

    return new ViewLineBinding(rootView, vLine);
  }
}
