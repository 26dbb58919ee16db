/*
 * Wraps the activity_router layout, exposing its RecyclerView through a final field next to the
 * LinearLayout root. bind looks the list up under the root and throws a NullPointerException
 * naming the id if it is absent, so a built binding always has a usable rlvRouter.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class ActivityRouterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvRouter;

  private ActivityRouterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvRouter) {
    this.rootView = rootView;
    this.rlvRouter = rlvRouter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_router, parent, false);
    // With attachToParent true a non-null parent is required, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlvRouter;
      // A view with this id that is not a RecyclerView makes this assignment throw
      // ClassCastException.
      RecyclerView rlvRouter = ViewBindings.findChildViewById(rootView, id);
      if (rlvRouter == null) {
        break missingId;
      }

      return new ActivityRouterBinding((LinearLayout) rootView, rlvRouter);
    }
    // With one required view, a break here always means rlvRouter was missing, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
