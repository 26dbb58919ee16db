/*
 * Holds typed references to the views of the activity_live_preview layout: a FrameLayout root, a
 * back ImageView, a ProgressBar, a toolbar title and a state area made of an image, a text and
 * their LinearLayout. inflate creates the tree and bind fills the holder. bind checks the required
 * children one at a time and throws on the first one that is missing. The public rootView field is
 * the layout root itself, so it refers to the same object as getRoot().
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView_ and getRoot(): bind casts the root into this slot instead of looking
   * up a child, so no child id lookup can fail for it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView stateImage;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final LinearLayout stateView;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLivePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rootView2,
      @NonNull AppCompatImageView stateImage, @NonNull TextView stateText,
      @NonNull LinearLayout stateView, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.stateView = stateView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with it true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order: ivBack, progressBar, stateImage, stateText, stateView,
    // toolbarTitle. Only the first missing view is reported. For example, if both stateText and
    // toolbarTitle are absent, the message names stateText.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This line casts the root rather than searching for it, so an id is never recorded for it
      // and it cannot cause a missing-view error, although a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.stateImage;
      AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stateView;
      LinearLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityLivePreviewBinding((FrameLayout) rootView, ivBack, progressBar, rootView2,
          stateImage, stateText, stateView, toolbarTitle);
    }
    // getResourceName yields the full "package:type/entry" form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
