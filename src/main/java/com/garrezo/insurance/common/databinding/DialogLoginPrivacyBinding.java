/*
 * Wraps the dialog_login_privacy layout, whose root is a FrameLayout, and keeps typed references
 * to seven of its child views, including a DefaultScrollView from the app's own view package. The
 * inflate overloads build the tree and hand its root to bind; bind can also be called directly on
 * an existing root. bind finds each child by ID in a fixed order, fails on the first one absent,
 * and only then builds the instance.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;
import com.garrezo.insurance.common.view.DefaultScrollView;

public final class DialogLoginPrivacyBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultScrollView dsvProtocol;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView mBtnCancel;

  @NonNull
  public final TextView mBtnConfirm;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tvChangeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already confirmed are present.
   */
  private DialogLoginPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultScrollView dsvProtocol, @NonNull LinearLayout llContent,
      @NonNull TextView mBtnCancel, @NonNull TextView mBtnConfirm, @NonNull TextView tv10,
      @NonNull TextView tvChangeInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dsvProtocol = dsvProtocol;
    this.llContent = llContent;
    this.mBtnCancel = mBtnCancel;
    this.mBtnConfirm = mBtnConfirm;
    this.tv10 = tv10;
    this.tvChangeInfo = tvChangeInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is always deferred; with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order; a missing dsvProtocol stops the search before llContent or any
      // later ID is tried.
      id = R.id.dsvProtocol;
      DefaultScrollView dsvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (dsvProtocol == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mBtnCancel;
      TextView mBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mBtnConfirm;
      TextView mBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tvChangeInfo;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, otherwise a
      // ClassCastException is thrown here.
      return new DialogLoginPrivacyBinding((FrameLayout) rootView, dsvProtocol, llContent,
          mBtnCancel, mBtnConfirm, tv10, tvChangeInfo, tvTitle);
    }
    // id still holds the failed ID at this point; the resource name gives the message a readable
    // ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
