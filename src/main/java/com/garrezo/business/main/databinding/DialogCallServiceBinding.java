/*
 * Binds the dialog_call_service layout to final fields of one object. Its FrameLayout root holds
 * four text views and two plain View dividers. inflate builds the tree and hands the root to bind.
 * bind finds each child by id in field order, throws NullPointerException naming the first one
 * missing, and casts the root to FrameLayout for getRoot.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class DialogCallServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvLiveNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted; the text-view fields instead
   * throw ClassCastException in bind if their id marks a view of another class.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineV;

  private DialogCallServiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvLiveNum, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine, @NonNull View vLineV) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvLiveNum = tvLiveNum;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while false defers attaching; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_call_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvCall;
      // findChildViewById looks only below the root, so an id placed on the FrameLayout root
      // itself counts as missing.
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLiveNum;
      AppCompatTextView tvLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineV;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogCallServiceBinding((FrameLayout) rootView, tvCall, tvCancel, tvLiveNum,
          tvTitle, vLine, vLineV);
    }
    // getResourceName yields the full resource name of the failed id, for example the vLineV entry
    // if only that divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
