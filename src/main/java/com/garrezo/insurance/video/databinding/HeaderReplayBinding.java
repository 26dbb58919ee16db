/*
 * Binds header_replay, exposing its ConstraintLayout root and nine required children: an inner
 * ConstraintLayout, three image views and five text views. inflate builds the tree and hands it to
 * bind, or a caller passes an already inflated view to bind directly. bind resolves the children
 * in a fixed order and constructs the object only when all nine exist; otherwise it throws, naming
 * the first missing id.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class HeaderReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, so it is a different view from the one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clReplayHeader;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivReplayHead;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvReplayTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private HeaderReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplayHeader, @NonNull ImageView ivPlay,
      @NonNull AppCompatImageView ivReplayHead, @NonNull TextView replay, @NonNull TextView title,
      @NonNull TextView tvReplayTitle, @NonNull TextView tvVideoDuration,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.clReplayHeader = clReplayHeader;
    this.ivPlay = ivPlay;
    this.ivReplayHead = ivReplayHead;
    this.replay = replay;
    this.title = title;
    this.tvReplayTitle = tvReplayTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the caller decides where the returned root goes and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and addView attaches only when asked, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.header_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReplayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The nine lookups run in field order and stop at the first null. A layout missing both title
    // and userName reports only title, since id is left at R.id.title.
    missingId: {
      id = R.id.clReplayHeader;
      ConstraintLayout clReplayHeader = ViewBindings.findChildViewById(rootView, id);
      if (clReplayHeader == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivReplayHead;
      // The result is assigned as an AppCompatImageView, so the view under that id must be of that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivReplayHead = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayHead == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvReplayTitle;
      TextView tvReplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new HeaderReplayBinding((ConstraintLayout) rootView, clReplayHeader, ivPlay,
          ivReplayHead, replay, title, tvReplayTitle, tvVideoDuration, userImage, userName);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry, so the
    // exception text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
