/*
 * Wraps the view_quick_route layout, whose root is itself a single EditText, so the binding's root
 * and its one field are the same view. Inflation hands that root straight to bind, which needs no
 * child lookups.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.insurance.common.R;

public final class ViewQuickRouteBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText paramET;

  private ViewQuickRouteBinding(@NonNull EditText rootView, @NonNull EditText paramET) {
    this.rootView = rootView;
    this.paramET = paramET;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quick_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickRouteBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text field is the root itself, so getRoot() and paramET return the same object; a root
    // of any other type fails this cast.
    EditText paramET = (EditText) rootView;

    return new ViewQuickRouteBinding((EditText) rootView, paramET);
  }
}
