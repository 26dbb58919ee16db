/*
 * Binds the dialog_reservation_info layout: a FrameLayout root holding a confirm button, two
 * editable fields and two text views, all exposed as typed public fields. inflate builds the view
 * tree and passes it to bind, and bind can also be called on a view inflated elsewhere. Every
 * field is checked before the constructor runs, so a returned binding has all five views present.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class DialogReservationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirmR;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  private DialogReservationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnConfirmR, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmR = btnConfirmR;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the caller
    // supplies them when it places the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it only on request, so attachToParent true
    // with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run from btnConfirmR to tvTitle, and the first null ends the block with id still
    // naming that view. A layout lacking both etTitle and tvCode therefore reports only etTitle.
    missingId: {
      id = R.id.btnConfirmR;
      AppCompatButton btnConfirmR = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmR == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException when bind is given a view of
      // some other type.
      return new DialogReservationInfoBinding((FrameLayout) rootView, btnConfirmR, etContent,
          etTitle, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
