/*
 * Holds typed references to the views of the dialog_layout_input layout: a LinearLayout root, an
 * EditText and a TextView with the id ivSend. inflate builds the tree and passes it to bind. bind
 * looks up both children and returns the holder only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class DialogLayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentInput;

  /**
   * Bound as a TextView, so callers get TextView methods on it.
   */
  @NonNull
  public final TextView ivSend;

  private DialogLayoutInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommentInput, @NonNull TextView ivSend) {
    this.rootView = rootView;
    this.etCommentInput = etCommentInput;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // etCommentInput is looked up before ivSend, so if both are absent the message names
    // etCommentInput.
    missingId: {
      id = R.id.etCommentInput;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.ivSend;
      TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogLayoutInputBinding((LinearLayout) rootView, etCommentInput, ivSend);
    }
    // For example, if ivSend is absent, id is still R.id.ivSend here, and getResourceName turns it
    // into its "package:id/ivSend" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
