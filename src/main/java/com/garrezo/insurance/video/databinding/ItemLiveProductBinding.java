/*
 * Binds the item_live_product layout, a ConstraintLayout row holding twelve required child views
 * of mixed types, including the app's AudioWaveView. Either inflate overload builds the tree and
 * hands it to bind. bind looks the children up one by one in a fixed order and only constructs the
 * binding once all twelve are found. Because the constructor is private and reached only from
 * bind, holders of a binding can read every public field without null checks.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.live.ui.view.AudioWaveView;

/**
 * 产品列表item样式
 */
public final class ItemLiveProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView awvExplaining;

  /**
   * Typed as plain View, so divider and vSpace offer only View methods without a further cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dspTv;

  @NonNull
  public final ImageView ivNoExplain;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainState;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View vSpace;

  /**
   * Takes the root plus the twelve children in bind's lookup order; every argument has already
   * passed a null check.
   */
  private ItemLiveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView awvExplaining, @NonNull View divider, @NonNull TextView dspTv,
      @NonNull ImageView ivNoExplain, @NonNull ImageView ivProduct,
      @NonNull TextView productNameTv, @NonNull TextView tvBuy, @NonNull TextView tvExplain,
      @NonNull TextView tvExplainState, @NonNull TextView tvPriceLabel,
      @NonNull AppCompatTextView tvType, @NonNull View vSpace) {
    this.rootView = rootView;
    this.awvExplaining = awvExplaining;
    this.divider = divider;
    this.dspTv = dspTv;
    this.ivNoExplain = ivNoExplain;
    this.ivProduct = ivProduct;
    this.productNameTv = productNameTv;
    this.tvBuy = tvBuy;
    this.tvExplain = tvExplain;
    this.tvExplainState = tvExplainState;
    this.tvPriceLabel = tvPriceLabel;
    this.tvType = tvType;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters only; attachToRoot stays false so the view is not
    // added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still set to that view's
      // ID; e.g. if only tvExplainState is absent, the eight views before it are found and
      // discarded, and the exception names tvExplainState.
      id = R.id.awvExplaining;
      AudioWaveView awvExplaining = ViewBindings.findChildViewById(rootView, id);
      if (awvExplaining == null) {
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

      id = R.id.ivNoExplain;
      ImageView ivNoExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivNoExplain == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvExplainState;
      TextView tvExplainState = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainState == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      // The result is assigned to an AppCompatTextView, so a view of another class under this ID
      // fails here with ClassCastException rather than with the missing-view message.
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // rootView is cast only after all lookups, so a root of the wrong type surfaces only when
      // every child exists.
      return new ItemLiveProductBinding((ConstraintLayout) rootView, awvExplaining, divider, dspTv,
          ivNoExplain, ivProduct, productNameTv, tvBuy, tvExplain, tvExplainState, tvPriceLabel,
          tvType, vSpace);
    }
    // getResourceName turns the int ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
