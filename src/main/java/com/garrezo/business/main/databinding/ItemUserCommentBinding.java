/*
 * Binds the item_user_comment layout to typed fields. The layout is a ConstraintLayout holding a
 * user image, a rating bar, three AppCompat text views and a plain View. Both inflate overloads
 * end in bind, which must locate all six children before the constructor runs.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemUserCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView aivUserIcon;

  @NonNull
  public final AppCompatRatingBar arbComment;

  @NonNull
  public final AppCompatTextView atvUserComment;

  @NonNull
  public final AppCompatTextView atvUserCommentTime;

  @NonNull
  public final AppCompatTextView atvUserName;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID and callers get only
   * the base View API.
   */
  @NonNull
  public final View vLine;

  private ItemUserCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView aivUserIcon, @NonNull AppCompatRatingBar arbComment,
      @NonNull AppCompatTextView atvUserComment, @NonNull AppCompatTextView atvUserCommentTime,
      @NonNull AppCompatTextView atvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.aivUserIcon = aivUserIcon;
    this.arbComment = arbComment;
    this.atvUserComment = atvUserComment;
    this.atvUserCommentTime = atvUserCommentTime;
    this.atvUserName = atvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the item root; with true, the inflater
    // would return the parent.
    View root = inflater.inflate(R.layout.item_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // The six lookups run in field order, aivUserIcon first and vLine last, and the first null
    // ends the block. If both arbComment and vLine are absent, the message names arbComment.
    missingId: {
      id = R.id.aivUserIcon;
      ShapeableImageView aivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivUserIcon == null) {
        break missingId;
      }

      id = R.id.arbComment;
      // findChildViewById is generic, so the found view is cast to AppCompatRatingBar on
      // assignment. A view of another class under this ID throws ClassCastException.
      AppCompatRatingBar arbComment = ViewBindings.findChildViewById(rootView, id);
      if (arbComment == null) {
        break missingId;
      }

      id = R.id.atvUserComment;
      AppCompatTextView atvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (atvUserComment == null) {
        break missingId;
      }

      id = R.id.atvUserCommentTime;
      AppCompatTextView atvUserCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (atvUserCommentTime == null) {
        break missingId;
      }

      id = R.id.atvUserName;
      AppCompatTextView atvUserName = ViewBindings.findChildViewById(rootView, id);
      if (atvUserName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root must still be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemUserCommentBinding((ConstraintLayout) rootView, aivUserIcon, arbComment,
          atvUserComment, atvUserCommentTime, atvUserName, vLine);
    }
    // id still holds the ID whose lookup failed, and getResourceName maps it to the name shown in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
