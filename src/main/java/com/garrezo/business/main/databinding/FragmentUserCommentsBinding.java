/*
 * Binds fragment_user_comments, a ConstraintLayout root under which a LinearLayoutCompat and a
 * RecyclerView are looked up by id. The public rootView field is filled with the root itself, so
 * it and getRoot return the same ConstraintLayout. inflate delegates to bind, which either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentUserCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayoutCompat llNoComment;

  /**
   * The same object as rootView_ and getRoot(). bind stores the cast root here, not a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  private FragmentUserCommentsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayoutCompat llNoComment, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvComments) {
    this.rootView_ = rootView_;
    this.llNoComment = llNoComment;
    this.rootView = rootView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. When attachToParent is true, the addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llNoComment;
      LinearLayoutCompat llNoComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoComment == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If llNoComment is missing, its NullPointerException
      // comes first; otherwise a root that is not a ConstraintLayout fails here with
      // ClassCastException before rvComments is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // The root is passed twice, as rootView_ and as the public rootView.
      return new FragmentUserCommentsBinding((ConstraintLayout) rootView, llNoComment, rootView_,
          rvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
