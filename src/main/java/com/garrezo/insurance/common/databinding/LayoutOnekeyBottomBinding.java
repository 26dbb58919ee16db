/*
 * Keeps typed references to the views of the layout_onekey_bottom layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, or bind runs
 * directly on an existing root. bind resolves seven child IDs in a fixed order with differing view
 * types, including a nested ConstraintLayout, a plain View and an AppCompatTextView, and stops at
 * the first one that is absent.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class LayoutOnekeyBottomBinding implements ViewBinding {
  /**
   * The top ConstraintLayout returned by getRoot, separate from the nested clProtocol below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View VProtocolLogin;

  /**
   * A ConstraintLayout nested inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final FrameLayout flWxLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView otherPhoneLogin;

  @NonNull
  public final TextView tvOperateName;

  /**
   * Declared as AppCompatTextView, so the view in the layout must be that type or a subclass for
   * the lookup's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView tvRead;

  /**
   * Private; bind creates every instance after confirming all seven views exist.
   */
  private LayoutOnekeyBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View VProtocolLogin,
      @NonNull ConstraintLayout clProtocol, @NonNull FrameLayout flWxLogin,
      @NonNull ImageView ivClose, @NonNull TextView otherPhoneLogin,
      @NonNull TextView tvOperateName, @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.VProtocolLogin = VProtocolLogin;
    this.clProtocol = clProtocol;
    this.flWxLogin = flWxLogin;
    this.ivClose = ivClose;
    this.otherPhoneLogin = otherPhoneLogin;
    this.tvOperateName = tvOperateName;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnekeyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnekeyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView below; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.layout_onekey_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnekeyBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // IDs are tried in this order; if VProtocolLogin is absent, the other six are never looked
      // up and only it is reported.
      id = R.id.VProtocolLogin;
      View VProtocolLogin = ViewBindings.findChildViewById(rootView, id);
      if (VProtocolLogin == null) {
        break missingId;
      }

      id = R.id.clProtocol;
      ConstraintLayout clProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.flWxLogin;
      FrameLayout flWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (flWxLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.otherPhoneLogin;
      TextView otherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvOperateName;
      TextView tvOperateName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateName == null) {
        break missingId;
      }

      id = R.id.tvRead;
      // Assigned as an AppCompatTextView; a view of another type under tvRead would fail here with
      // a ClassCastException rather than the missing-view message.
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // Casts the root, not clProtocol, to ConstraintLayout; the layout's top element must be that
      // type.
      return new LayoutOnekeyBottomBinding((ConstraintLayout) rootView, VProtocolLogin, clProtocol,
          flWxLogin, ivClose, otherPhoneLogin, tvOperateName, tvRead);
    }
    // id holds the ID that failed, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
