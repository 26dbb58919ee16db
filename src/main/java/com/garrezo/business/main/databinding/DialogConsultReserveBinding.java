/*
 * Binds the dialog_consult_reserve layout to final fields of one object. Its LinearLayout root
 * holds cancel, confirm and close controls, a title, a GridLayout and six checkable time slots
 * named atvTime0 to atvTime5. inflate builds the tree and passes the root to bind. bind checks
 * eleven ids in field order and throws NullPointerException naming the first absent one. The slots
 * are bound as six separate fields rather than gathered from glTime, so code treating them as a
 * group must name each one.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class DialogConsultReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvCancel;

  @NonNull
  public final AppCompatTextView atvConfirm;

  /**
   * AppCompatCheckedTextView keeps a checked state, which the plain text views lack; the binding
   * only exposes the view and sets no state on it.
   */
  @NonNull
  public final AppCompatCheckedTextView atvTime0;

  @NonNull
  public final AppCompatCheckedTextView atvTime1;

  @NonNull
  public final AppCompatCheckedTextView atvTime2;

  @NonNull
  public final AppCompatCheckedTextView atvTime3;

  @NonNull
  public final AppCompatCheckedTextView atvTime4;

  @NonNull
  public final AppCompatCheckedTextView atvTime5;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout, so the layout must use that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout glTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView title;

  private DialogConsultReserveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvCancel, @NonNull AppCompatTextView atvConfirm,
      @NonNull AppCompatCheckedTextView atvTime0, @NonNull AppCompatCheckedTextView atvTime1,
      @NonNull AppCompatCheckedTextView atvTime2, @NonNull AppCompatCheckedTextView atvTime3,
      @NonNull AppCompatCheckedTextView atvTime4, @NonNull AppCompatCheckedTextView atvTime5,
      @NonNull GridLayout glTime, @NonNull ImageView ivClose, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.atvCancel = atvCancel;
    this.atvConfirm = atvConfirm;
    this.atvTime0 = atvTime0;
    this.atvTime1 = atvTime1;
    this.atvTime2 = atvTime2;
    this.atvTime3 = atvTime3;
    this.atvTime4 = atvTime4;
    this.atvTime5 = atvTime5;
    this.glTime = glTime;
    this.ivClose = ivClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_consult_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultReserveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.atvCancel;
      AppCompatTextView atvCancel = ViewBindings.findChildViewById(rootView, id);
      if (atvCancel == null) {
        break missingId;
      }

      id = R.id.atvConfirm;
      AppCompatTextView atvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (atvConfirm == null) {
        break missingId;
      }

      id = R.id.atvTime0;
      // Each slot is found by its own id among all descendants of the root, so lookup does not
      // depend on the slots sitting directly inside glTime.
      AppCompatCheckedTextView atvTime0 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime0 == null) {
        break missingId;
      }

      id = R.id.atvTime1;
      AppCompatCheckedTextView atvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime1 == null) {
        break missingId;
      }

      id = R.id.atvTime2;
      AppCompatCheckedTextView atvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime2 == null) {
        break missingId;
      }

      id = R.id.atvTime3;
      AppCompatCheckedTextView atvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime3 == null) {
        break missingId;
      }

      id = R.id.atvTime4;
      AppCompatCheckedTextView atvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime4 == null) {
        break missingId;
      }

      id = R.id.atvTime5;
      AppCompatCheckedTextView atvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (atvTime5 == null) {
        break missingId;
      }

      id = R.id.glTime;
      GridLayout glTime = ViewBindings.findChildViewById(rootView, id);
      if (glTime == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven children are present by this point; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogConsultReserveBinding((LinearLayout) rootView, atvCancel, atvConfirm,
          atvTime0, atvTime1, atvTime2, atvTime3, atvTime4, atvTime5, glTime, ivClose, title);
    }
    // Names the first absent id only: if atvTime3 is missing, atvTime0 to atvTime2 were found and
    // atvTime4 onward were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
