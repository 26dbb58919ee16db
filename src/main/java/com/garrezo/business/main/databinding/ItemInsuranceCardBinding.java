/*
 * Binds the ten named children of the item_insurance_card layout, rooted at a ConstraintLayout, to
 * final fields of their exact widget types. These include AppCompat text views, a
 * ShapeableImageView, a ChipGroup and a plain View. The two inflate overloads share one path: they
 * load the layout detached and then call bind, which resolves every child by ID before
 * constructing the binding. bind throws on the first absent child, so all fields of a returned
 * instance are non-null. When several children are missing, the order of the lookups decides which
 * ID the error names.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemInsuranceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvPriceLabel;

  @NonNull
  public final TextView companyNameTv;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dspTv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView preSellTv;

  @NonNull
  public final TextView productNameTv;

  /**
   * Only the group itself is bound; individual chips inside it have no fields here.
   */
  @NonNull
  public final ChipGroup tagsGroup;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemInsuranceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvPrice, @NonNull AppCompatTextView atvPriceLabel,
      @NonNull TextView companyNameTv, @NonNull View divider, @NonNull TextView dspTv,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView preSellTv,
      @NonNull TextView productNameTv, @NonNull ChipGroup tagsGroup,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.atvPrice = atvPrice;
    this.atvPriceLabel = atvPriceLabel;
    this.companyNameTv = companyNameTv;
    this.divider = divider;
    this.dspTv = dspTv;
    this.image = image;
    this.preSellTv = preSellTv;
    this.productNameTv = productNameTv;
    this.tagsGroup = tagsGroup;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's root itself, which bind requires.
    // Parent, if given, still lends its layout params.
    View root = inflater.inflate(R.layout.item_insurance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.atvPrice;
      // Each lookup's result is assigned to the declared type with no class check. A child with
      // this ID but an incompatible class would fail with ClassCastException rather than with the
      // missing-view error.
      AppCompatTextView atvPrice = ViewBindings.findChildViewById(rootView, id);
      if (atvPrice == null) {
        break missingId;
      }

      id = R.id.atvPriceLabel;
      AppCompatTextView atvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvPriceLabel == null) {
        break missingId;
      }

      id = R.id.companyNameTv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dspTv;
      TextView dspTv = ViewBindings.findChildViewById(rootView, id);
      if (dspTv == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.preSellTv;
      AppCompatTextView preSellTv = ViewBindings.findChildViewById(rootView, id);
      if (preSellTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires a ConstraintLayout.
      return new ItemInsuranceCardBinding((ConstraintLayout) rootView, atvPrice, atvPriceLabel,
          companyNameTv, divider, dspTv, image, preSellTv, productNameTv, tagsGroup, tvTag);
    }
    // For example, with atvPrice through dspTv present but image absent, id is R.id.image and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
