/*
 * Holds typed references to the views of the activity_live layout: its ConstraintLayout root, a
 * DraggableSurfaceLayout and a back ImageView. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id and creates the holder only when every required view
 * is present; otherwise it throws with the missing view's resource name.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.live.ui.view.DraggableSurfaceLayout;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraggableSurfaceLayout drawerLayout;

  @NonNull
  public final ImageView ivBack;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableSurfaceLayout drawerLayout, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and the first null leaves this block. For
    // example, if drawerLayout is found but ivBack is not, id still equals R.id.ivBack when the
    // message is built.
    missingId: {
      id = R.id.drawerLayout;
      DraggableSurfaceLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityLiveBinding((ConstraintLayout) rootView, drawerLayout, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
