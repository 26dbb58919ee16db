/*
 * Binds the frament_video layout: a ConstraintLayout root holding one AutoScrollViewPager with id
 * vp. Both inflate overloads end in bind, which looks that child up and throws a
 * NullPointerException naming the id if it is absent.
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
import com.garrezo.insuarce.ui.AutoScrollViewPager;

public final class FramentVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollViewPager vp;

  private FramentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The call still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.frament_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup sits in this block, so a break always means vp was missing.
    missingId: {
      id = R.id.vp;
      AutoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FramentVideoBinding((ConstraintLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
