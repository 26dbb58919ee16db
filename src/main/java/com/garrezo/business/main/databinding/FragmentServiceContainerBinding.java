/*
 * Binds the fragment_service_container layout, a LinearLayout root under which a FrameLayout named
 * container and a LinearLayout named tabContainer are looked up by id. inflate builds the tree and
 * passes it to bind. bind either returns a binding holding the root and both views or throws a
 * NullPointerException naming the first missing id.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentServiceContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout. If the view with this id has another class, bind fails with
   * ClassCastException, not the missing-id exception.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout tabContainer;

  private FragmentServiceContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.container = container;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // container is checked before tabContainer. If both are absent, only container's id reaches
    // the exception message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentServiceContainerBinding((LinearLayout) rootView, container, tabContainer);
    }
    // The id left in id after the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
