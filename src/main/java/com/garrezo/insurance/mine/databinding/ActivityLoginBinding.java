/*
 * View binding for the login layout: inflate builds the view tree and bind looks up each required
 * child by id, wrapping them and the root. Callers use getRoot as the content view and the public
 * fields for the six child views.
 */
package com.garrezo.insurance.mine.databinding;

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

import com.garrezo.insurance.mine.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View VProtocolLogin;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final AppCompatTextView tvRead;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View VProtocolLogin,
      @NonNull ConstraintLayout clProtocol, @NonNull FrameLayout flLogin,
      @NonNull ImageView ivClose, @NonNull TextView phoneLogin, @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.VProtocolLogin = VProtocolLogin;
    this.clProtocol = clProtocol;
    this.flLogin = flLogin;
    this.ivClose = ivClose;
    this.phoneLogin = phoneLogin;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when asked, so bind sees the same tree either
    // way; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the first missing view for
    // the error below.
    missingId: {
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

      id = R.id.flLogin;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      TextView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.tvRead;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only when all six views are found; the cast expects the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((ConstraintLayout) rootView, VProtocolLogin, clProtocol,
          flLogin, ivClose, phoneLogin, tvRead);
    }
    // Turns the id into its resource name, such as "com.garrezo.insurance.mine:id/tvRead", so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
