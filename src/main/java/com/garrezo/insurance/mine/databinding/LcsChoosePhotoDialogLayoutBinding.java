/*
 * Binds a photo-choice dialog layout: a LinearLayout root with three text views, lcsCancleTv,
 * lcsChoosePhotoTv and lcsTakePhotoTv. Callers inflate it or bind an existing view. bind resolves
 * the three text views by id in that order and builds the object only when all exist; otherwise it
 * throws with the first missing id's resource name. The fields are public final, so code holding
 * the binding reads the views directly.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.mine.R;

public final class LcsChoosePhotoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lcsCancleTv;

  @NonNull
  public final TextView lcsChoosePhotoTv;

  @NonNull
  public final TextView lcsTakePhotoTv;

  private LcsChoosePhotoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lcsCancleTv, @NonNull TextView lcsChoosePhotoTv,
      @NonNull TextView lcsTakePhotoTv) {
    this.rootView = rootView;
    this.lcsCancleTv = lcsCancleTv;
    this.lcsChoosePhotoTv = lcsChoosePhotoTv;
    this.lcsTakePhotoTv = lcsTakePhotoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcsChoosePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcsChoosePhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the returned view the dialog root; attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.lcs_choose_photo_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcsChoosePhotoDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error below.
    int id;
    missingId: {
      // If this first lookup fails, the other two are never tried and the message names this id.
      id = R.id.lcs_cancle_tv;
      TextView lcsCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (lcsCancleTv == null) {
        break missingId;
      }

      id = R.id.lcs_choose_photo_tv;
      TextView lcsChoosePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (lcsChoosePhotoTv == null) {
        break missingId;
      }

      id = R.id.lcs_take_photo_tv;
      TextView lcsTakePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (lcsTakePhotoTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LcsChoosePhotoDialogLayoutBinding((LinearLayout) rootView, lcsCancleTv,
          lcsChoosePhotoTv, lcsTakePhotoTv);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
