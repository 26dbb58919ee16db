/*
 * Binds the item_swipe_video layout, whose FrameLayout root is itself exposed as container
 * alongside six required children, including the app's CommonVideoView and SwipeVideoView. The
 * inflate overloads create the tree and pass it to bind. bind checks each child in order and
 * returns a binding only when all six exist. Because container is the root, it is the same object
 * getRoot returns and cannot be reported missing.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.swipe.ui.CommonVideoView;
import com.garrezo.insurance.video.swipe.ui.SwipeVideoView;

/**
 * item_swipe_video.xml,点播视频页的item
 */
public final class ItemSwipeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivShare;

  @NonNull
  public final CommonVideoView commonView;

  /**
   * Same FrameLayout as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final SwipeVideoView swipeVideoView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ItemSwipeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivShare, @NonNull CommonVideoView commonView,
      @NonNull FrameLayout container, @NonNull LinearLayout llReplay,
      @NonNull SwipeVideoView swipeVideoView, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aivShare = aivShare;
    this.commonView = commonView;
    this.container = container;
    this.llReplay = llReplay;
    this.swipeVideoView = swipeVideoView;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the add is done by hand below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_swipe_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // On a failed lookup id still holds that view's ID; e.g. a tree lacking llReplay passes
      // aivShare and commonView and then breaks with id set to R.id.llReplay.
      id = R.id.aivShare;
      AppCompatImageView aivShare = ViewBindings.findChildViewById(rootView, id);
      if (aivShare == null) {
        break missingId;
      }

      id = R.id.commonView;
      CommonVideoView commonView = ViewBindings.findChildViewById(rootView, id);
      if (commonView == null) {
        break missingId;
      }

      // The root itself serves as container, so no search is done and this step cannot break out;
      // a non-FrameLayout root throws ClassCastException here, before the remaining lookups.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.llReplay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.swipeVideoView;
      SwipeVideoView swipeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (swipeVideoView == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast is repeated for the root argument, so rootView and container refer to one
      // view.
      return new ItemSwipeVideoBinding((FrameLayout) rootView, aivShare, commonView, container,
          llReplay, swipeVideoView, tvShare, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
