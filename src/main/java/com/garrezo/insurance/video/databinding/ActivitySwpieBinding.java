/*
 * Holds typed references to the views of the activity_swpie layout: a ConstraintLayout root, a
 * LinearLayoutCompat info row with an ImageView and a TextView, a back ImageView and a ViewPager2.
 * inflate creates the tree, and bind resolves the five children by id. The holder is created only
 * if all five resolve. Otherwise bind throws with the resource name of the first id that failed.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrezo.insurance.video.R;

public final class ActivitySwpieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ctlAnchorInfoView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivAnchorIcon;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * This is the ViewPager2 found under the id R.id.vp2SwipeVideo. Its adapter and pages are set up
   * outside this class.
   */
  @NonNull
  public final ViewPager2 vp2SwipeVideo;

  private ActivitySwpieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ctlAnchorInfoView, @NonNull ImageView icBack,
      @NonNull ImageView ivAnchorIcon, @NonNull TextView tvAnchorName,
      @NonNull ViewPager2 vp2SwipeVideo) {
    this.rootView = rootView;
    this.ctlAnchorInfoView = ctlAnchorInfoView;
    this.icBack = icBack;
    this.ivAnchorIcon = ivAnchorIcon;
    this.tvAnchorName = tvAnchorName;
    this.vp2SwipeVideo = vp2SwipeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwpieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwpieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, and addView below attaches it when asked; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_swpie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwpieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go in the order ctlAnchorInfoView, icBack, ivAnchorIcon, tvAnchorName,
    // vp2SwipeVideo. If, say, only vp2SwipeVideo is absent, the four earlier lookups succeed and
    // the exception names vp2SwipeVideo.
    missingId: {
      id = R.id.ctlAnchorInfoView;
      // The declared type drives the cast inside findChildViewById, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view error.
      LinearLayoutCompat ctlAnchorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ctlAnchorInfoView == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivAnchorIcon;
      ImageView ivAnchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.vp2SwipeVideo;
      ViewPager2 vp2SwipeVideo = ViewBindings.findChildViewById(rootView, id);
      if (vp2SwipeVideo == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here.
      return new ActivitySwpieBinding((ConstraintLayout) rootView, ctlAnchorInfoView, icBack,
          ivAnchorIcon, tvAnchorName, vp2SwipeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
