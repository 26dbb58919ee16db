/*
 * Binds the views of the dialog_phone_login layout, a FrameLayout root holding eleven views with
 * ids, into one immutable holder, so callers reach each child through a typed final field instead
 * of repeated lookups. Callers either call an inflate overload, which inflates the layout and
 * hands the new tree to bind, or call bind directly on a tree they already have. bind looks up
 * every id in a fixed order and builds the holder only once all of them are found, so any instance
 * it returns has every field set; otherwise it throws instead of returning a partial binding.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.mine.R;

public final class DialogPhoneLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout so callers need no cast;
   * it is the very view bind was given, not the result of a child lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout VBg;

  @NonNull
  public final View VProtocolLogin;

  @NonNull
  public final AppCompatTextView atvGetCode;

  @NonNull
  public final AppCompatTextView atvLoginTitle;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final AppCompatTextView tvRead;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null, in the same order as the fields.
   */
  private DialogPhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout VBg,
      @NonNull View VProtocolLogin, @NonNull AppCompatTextView atvGetCode,
      @NonNull AppCompatTextView atvLoginTitle, @NonNull ConstraintLayout clProtocol,
      @NonNull EditText etLoginCode, @NonNull EditText etLoginPhone,
      @NonNull ImageView ivCleanPhone, @NonNull ImageView ivClose, @NonNull LinearLayout llLoginPhone,
      @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.VBg = VBg;
    this.VProtocolLogin = VProtocolLogin;
    this.atvGetCode = atvGetCode;
    this.atvLoginTitle = atvLoginTitle;
    this.clProtocol = clProtocol;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.ivCleanPhone = ivCleanPhone;
    this.ivClose = ivClose;
    this.llLoginPhone = llLoginPhone;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent only
    // supplies layout params, and attaching is done separately by addView, so the value returned
    // is always the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_phone_login, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.VBg;
      ConstraintLayout VBg = ViewBindings.findChildViewById(rootView, id);
      if (VBg == null) {
        break missingId;
      }

      id = R.id.VProtocolLogin;
      View VProtocolLogin = ViewBindings.findChildViewById(rootView, id);
      if (VProtocolLogin == null) {
        break missingId;
      }

      id = R.id.atvGetCode;
      AppCompatTextView atvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (atvGetCode == null) {
        break missingId;
      }

      id = R.id.atvLoginTitle;
      AppCompatTextView atvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvLoginTitle == null) {
        break missingId;
      }

      id = R.id.clProtocol;
      ConstraintLayout clProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.etLoginCode;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.ivCleanPhone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLoginPhone;
      LinearLayout llLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.tvRead;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; a view of another type fails here with a
      // ClassCastException even after all children were found.
      return new DialogPhoneLoginBinding((FrameLayout) rootView, VBg, VProtocolLogin, atvGetCode,
          atvLoginTitle, clProtocol, etLoginCode, etLoginPhone, ivCleanPhone, ivClose, llLoginPhone,
          tvRead);
    }
    // Reached only through a break, so id holds the first id in the lookup order that was not
    // found; for example, if etLoginCode and tvRead are both absent, the search stops at
    // etLoginCode and only that name is reported. getResourceName turns the int id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
