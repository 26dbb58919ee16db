/*
 * Collects typed references to the views of the activity_commodity_order layout. That layout
 * includes editable name, phone and address fields along with commodity, exchange and district
 * views. The inflate overloads inflate the layout and hand the result to bind. bind resolves
 * nineteen required children in a fixed order and turns two included views into nested bindings:
 * WidgetToolbarBinding for titleBar and ViewExchangeSuccessBinding for inExchangeSuccess. bind
 * returns the populated binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.databinding.WidgetToolbarBinding;

public final class ActivityCommodityOrderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed through getRoot. It is kept private, and no child ID
   * is assigned to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Editable inputs for address, name and phone. Their current text is read straight from these
   * views, because this class stores no copy of it.
   */
  @NonNull
  public final AppCompatEditText aetAddress;

  @NonNull
  public final AppCompatEditText aetName;

  @NonNull
  public final AppCompatEditText aetPhone;

  @NonNull
  public final AppCompatImageView aivIcon;

  @NonNull
  public final AppCompatTextView atvBrief;

  @NonNull
  public final AppCompatTextView atvDistrict;

  @NonNull
  public final AppCompatTextView atvExchange;

  @NonNull
  public final AppCompatTextView atvInfo;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  @NonNull
  public final ConstraintLayout ctCommodityOrder;

  /**
   * Binding for the included view with ID inExchangeSuccess. Its children are reached through this
   * nested object instead of through fields on this class.
   */
  @NonNull
  public final ViewExchangeSuccessBinding inExchangeSuccess;

  @NonNull
  public final ImageView ivRightDelete;

  @NonNull
  public final LinearLayout llDistrict;

  @NonNull
  public final LinearLayoutCompat llReceiveInfo;

  /**
   * Nested toolbar binding built from the view with ID titleBar, in the same way as
   * inExchangeSuccess.
   */
  @NonNull
  public final WidgetToolbarBinding titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ActivityCommodityOrderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText aetAddress, @NonNull AppCompatEditText aetName,
      @NonNull AppCompatEditText aetPhone, @NonNull AppCompatImageView aivIcon,
      @NonNull AppCompatTextView atvBrief, @NonNull AppCompatTextView atvDistrict,
      @NonNull AppCompatTextView atvExchange, @NonNull AppCompatTextView atvInfo,
      @NonNull AppCompatTextView atvPrice, @NonNull AppCompatTextView atvTitle,
      @NonNull AppCompatTextView atvVipPointName, @NonNull ConstraintLayout ctCommodityOrder,
      @NonNull ViewExchangeSuccessBinding inExchangeSuccess, @NonNull ImageView ivRightDelete,
      @NonNull LinearLayout llDistrict, @NonNull LinearLayoutCompat llReceiveInfo,
      @NonNull WidgetToolbarBinding titleBar, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.aetAddress = aetAddress;
    this.aetName = aetName;
    this.aetPhone = aetPhone;
    this.aivIcon = aivIcon;
    this.atvBrief = atvBrief;
    this.atvDistrict = atvDistrict;
    this.atvExchange = atvExchange;
    this.atvInfo = atvInfo;
    this.atvPrice = atvPrice;
    this.atvTitle = atvTitle;
    this.atvVipPointName = atvVipPointName;
    this.ctCommodityOrder = ctCommodityOrder;
    this.inExchangeSuccess = inExchangeSuccess;
    this.ivRightDelete = ivRightDelete;
    this.llDistrict = llDistrict;
    this.llReceiveInfo = llReceiveInfo;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which suits setContentView, where the root gets
    // its params from the window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same layout params as
    // attaching directly. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_commodity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and exits the labeled block on null. After the block,
    // id therefore identifies exactly the view that failed. Views listed earlier take priority: if
    // both aetName and tvTitle are missing, aetName is the one reported.
    missingId: {
      id = R.id.aetAddress;
      AppCompatEditText aetAddress = ViewBindings.findChildViewById(rootView, id);
      if (aetAddress == null) {
        break missingId;
      }

      id = R.id.aetName;
      AppCompatEditText aetName = ViewBindings.findChildViewById(rootView, id);
      if (aetName == null) {
        break missingId;
      }

      id = R.id.aetPhone;
      AppCompatEditText aetPhone = ViewBindings.findChildViewById(rootView, id);
      if (aetPhone == null) {
        break missingId;
      }

      id = R.id.aivIcon;
      AppCompatImageView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      id = R.id.atvBrief;
      AppCompatTextView atvBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvBrief == null) {
        break missingId;
      }

      id = R.id.atvDistrict;
      AppCompatTextView atvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (atvDistrict == null) {
        break missingId;
      }

      id = R.id.atvExchange;
      AppCompatTextView atvExchange = ViewBindings.findChildViewById(rootView, id);
      if (atvExchange == null) {
        break missingId;
      }

      id = R.id.atvInfo;
      AppCompatTextView atvInfo = ViewBindings.findChildViewById(rootView, id);
      if (atvInfo == null) {
        break missingId;
      }

      id = R.id.atvPrice;
      AppCompatTextView atvPrice = ViewBindings.findChildViewById(rootView, id);
      if (atvPrice == null) {
        break missingId;
      }

      id = R.id.atvTitle;
      AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.atvVipPointName;
      AppCompatTextView atvVipPointName = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointName == null) {
        break missingId;
      }

      id = R.id.ctCommodityOrder;
      ConstraintLayout ctCommodityOrder = ViewBindings.findChildViewById(rootView, id);
      if (ctCommodityOrder == null) {
        break missingId;
      }

      id = R.id.inExchangeSuccess;
      // Found as a plain View because the nested binding, not this class, knows its inner
      // structure.
      View inExchangeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (inExchangeSuccess == null) {
        break missingId;
      }
      // Nested binding is made immediately. An exception raised inside
      // ViewExchangeSuccessBinding.bind stops the method before ivRightDelete and the later views
      // are looked up.
      ViewExchangeSuccessBinding binding_inExchangeSuccess = ViewExchangeSuccessBinding
          .bind(inExchangeSuccess);

      id = R.id.ivRightDelete;
      ImageView ivRightDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDelete == null) {
        break missingId;
      }

      id = R.id.llDistrict;
      LinearLayout llDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llDistrict == null) {
        break missingId;
      }

      id = R.id.llReceiveInfo;
      LinearLayoutCompat llReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as inExchangeSuccess: the included toolbar view is wrapped as soon as it is
      // found, and before tvTitle and vLine are checked.
      WidgetToolbarBinding binding_titleBar = WidgetToolbarBinding.bind(titleBar);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must receive the root of this layout. A root of
      // another type fails with ClassCastException.
      return new ActivityCommodityOrderBinding((FrameLayout) rootView, aetAddress, aetName, aetPhone,
          aivIcon, atvBrief, atvDistrict, atvExchange, atvInfo, atvPrice, atvTitle, atvVipPointName,
          ctCommodityOrder, binding_inExchangeSuccess, ivRightDelete, llDistrict, llReceiveInfo,
          binding_titleBar, tvTitle, vLine);
    }
    // Reached only when a lookup returns null. The numeric ID is turned into its resource name,
    // for example package:id/llDistrict, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
