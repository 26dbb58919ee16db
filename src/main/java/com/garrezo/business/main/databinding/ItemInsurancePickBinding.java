/*
 * Binds the item_insurance_pick layout, rooted at a ConstraintLayout, to nine typed child fields:
 * text views, a ShapeableImageView, a ChipGroup and a plain View. inflate loads the layout without
 * attaching it, adds it to a parent when asked, and passes the root to bind. bind resolves the
 * children in declaration order and stops at the first missing one with a NullPointerException
 * naming it. Compared with item_insurance_card, this layout has vLine in place of divider and no
 * tvTag, so the two bindings are not interchangeable even though most field names match.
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

public final class ItemInsurancePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvPriceLabel;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView dspTv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView preSellTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ChipGroup tagsGroup;

  /**
   * Declared as plain View, so whatever widget carries this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemInsurancePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvPrice, @NonNull AppCompatTextView atvPriceLabel,
      @NonNull TextView companyNameTv, @NonNull TextView dspTv, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView preSellTv, @NonNull TextView productNameTv,
      @NonNull ChipGroup tagsGroup, @NonNull View vLine) {
    this.rootView = rootView;
    this.atvPrice = atvPrice;
    this.atvPriceLabel = atvPriceLabel;
    this.companyNameTv = companyNameTv;
    this.dspTv = dspTv;
    this.image = image;
    this.preSellTv = preSellTv;
    this.productNameTv = productNameTv;
    this.tagsGroup = tagsGroup;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsurancePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout_width and layout_height
    // attributes are not turned into layout params and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsurancePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call because inflate with attachment returns parent, while
    // bind must get this item's own root.
    View root = inflater.inflate(R.layout.item_insurance_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsurancePickBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.atvPrice;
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

      id = R.id.vLine;
      // vLine is the last lookup, so it is named in the error only when every other child exists.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class would throw
      // ClassCastException here, after all lookups.
      return new ItemInsurancePickBinding((ConstraintLayout) rootView, atvPrice, atvPriceLabel,
          companyNameTv, dspTv, image, preSellTv, productNameTv, tagsGroup, vLine);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
