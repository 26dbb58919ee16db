/*
 * Binds the fragment_add_member layout, whose root is a CardView, to five typed child fields: two
 * AppCompatTextViews, a GridLayout and two AppCompatEditTexts. inflate creates the tree and passes
 * it to bind; bind finds each child by id in a fixed order and returns a holder only when all five
 * exist, throwing otherwise.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.mine.R;

public final class FragmentAddMemberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final AppCompatEditText identityEt;

  @NonNull
  public final AppCompatEditText nameEt;

  private FragmentAddMemberBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cancelBtn,
      @NonNull AppCompatTextView confirmBtn, @NonNull GridLayout gridLayout,
      @NonNull AppCompatEditText identityEt, @NonNull AppCompatEditText nameEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.gridLayout = gridLayout;
    this.identityEt = identityEt;
    this.nameEt = nameEt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the returned root has no parent and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only supplies layout params, and
    // addView below attaches the root itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and that order decides which id the error names when several
      // are missing: if both identityEt and nameEt are absent, the message names identityEt.
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.identityEt;
      AppCompatEditText identityEt = ViewBindings.findChildViewById(rootView, id);
      if (identityEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // rootView must be a CardView; otherwise this cast throws ClassCastException.
      return new FragmentAddMemberBinding((CardView) rootView, cancelBtn, confirmBtn, gridLayout,
          identityEt, nameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
