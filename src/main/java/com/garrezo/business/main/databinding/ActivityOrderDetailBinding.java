/*
 * Wraps the view tree of R.layout.activity_order_detail in one object whose final fields hold each
 * required child view, so callers use typed references instead of repeated id lookups. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and then passes the
 * root to bind. bind looks up every required id in a fixed sequence and stops at the first one
 * that is absent, raising a NullPointerException that names that id. When all views are present,
 * bind calls the private constructor, which stores the references and does nothing else. No state
 * is shared between instances.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;
import com.garrezo.insurance.common.databinding.WidgetToolbarBinding;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout root after bind casts it to ConstraintLayout, and the object getRoot returns. bind
   * passes the same cast root to the public rootView field, so both fields refer to one instance.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView addresseeTv;

  @NonNull
  public final ShapeableImageView aivIcon;

  @NonNull
  public final AppCompatTextView atvBrief;

  @NonNull
  public final AppCompatTextView atvCallHelp;

  @NonNull
  public final AppCompatTextView atvEMS;

  @NonNull
  public final AppCompatTextView atvInfo;

  @NonNull
  public final AppCompatTextView atvOrderInfo;

  @NonNull
  public final AppCompatTextView atvPrice;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final LinearLayoutCompat companyLl;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final LinearLayoutCompat ctCommodityOrder;

  @NonNull
  public final TextView exchangeTimeTv;

  /**
   * Declared as plain View because bind looks it up without a narrower type, so only View members
   * are reachable without a further cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayoutCompat llEMSInfo;

  @NonNull
  public final LinearLayoutCompat llOrderInfo;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView logisticsNumberTv;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView phoneTv;

  /**
   * The same instance as rootView_, exposed as a public field next to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final LinearLayoutCompat takeOverTimeLl;

  @NonNull
  public final TextView takeOverTimeTv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final AppCompatTextView tipsTv;

  /**
   * Holds the binding that WidgetToolbarBinding.bind returns for the view with id titleBar, not
   * that view itself, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final WidgetToolbarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvEMSStatus;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only assigns fields.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView addresseeTv, @NonNull ShapeableImageView aivIcon,
      @NonNull AppCompatTextView atvBrief, @NonNull AppCompatTextView atvCallHelp,
      @NonNull AppCompatTextView atvEMS, @NonNull AppCompatTextView atvInfo,
      @NonNull AppCompatTextView atvOrderInfo, @NonNull AppCompatTextView atvPrice,
      @NonNull AppCompatTextView atvTitle, @NonNull AppCompatTextView atvVipPointName,
      @NonNull TextView cityTv, @NonNull LinearLayoutCompat companyLl, @NonNull TextView companyTv,
      @NonNull TextView copyBtn, @NonNull LinearLayoutCompat ctCommodityOrder,
      @NonNull TextView exchangeTimeTv, @NonNull View guideline,
      @NonNull ConstraintLayout header, @NonNull LinearLayoutCompat llEMSInfo,
      @NonNull LinearLayoutCompat llOrderInfo, @NonNull TextView locationTv,
      @NonNull TextView logisticsNumberTv, @NonNull TextView orderNumber, @NonNull TextView phoneTv,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView statusIv,
      @NonNull LinearLayoutCompat takeOverTimeLl, @NonNull TextView takeOverTimeTv,
      @NonNull TextView tip2Tv, @NonNull AppCompatTextView tipsTv,
      @NonNull WidgetToolbarBinding titleBar, @NonNull AppCompatTextView tvEMSStatus,
      @NonNull View vLine, @NonNull View vLine2) {
    this.rootView_ = rootView_;
    this.addresseeTv = addresseeTv;
    this.aivIcon = aivIcon;
    this.atvBrief = atvBrief;
    this.atvCallHelp = atvCallHelp;
    this.atvEMS = atvEMS;
    this.atvInfo = atvInfo;
    this.atvOrderInfo = atvOrderInfo;
    this.atvPrice = atvPrice;
    this.atvTitle = atvTitle;
    this.atvVipPointName = atvVipPointName;
    this.cityTv = cityTv;
    this.companyLl = companyLl;
    this.companyTv = companyTv;
    this.copyBtn = copyBtn;
    this.ctCommodityOrder = ctCommodityOrder;
    this.exchangeTimeTv = exchangeTimeTv;
    this.guideline = guideline;
    this.header = header;
    this.llEMSInfo = llEMSInfo;
    this.llOrderInfo = llOrderInfo;
    this.locationTv = locationTv;
    this.logisticsNumberTv = logisticsNumberTv;
    this.orderNumber = orderNumber;
    this.phoneTv = phoneTv;
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.takeOverTimeLl = takeOverTimeLl;
    this.takeOverTimeTv = takeOverTimeTv;
    this.tip2Tv = tip2Tv;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
    this.tvEMSStatus = tvEMSStatus;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, with no lookup on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent until a caller adds it
   * to one.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // that match the parent's type, while the attach step is left to the lines below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException; the view is added before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several ids are missing, only the first in this
   * sequence is reported.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.addresseeTv;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type, so a view of another class with this id throws
      // ClassCastException here instead of taking the missingId path.
      TextView addresseeTv = ViewBindings.findChildViewById(rootView, id);
      if (addresseeTv == null) {
        break missingId;
      }

      id = R.id.aivIcon;
      ShapeableImageView aivIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivIcon == null) {
        break missingId;
      }

      id = R.id.atvBrief;
      AppCompatTextView atvBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvBrief == null) {
        break missingId;
      }

      id = R.id.atvCallHelp;
      AppCompatTextView atvCallHelp = ViewBindings.findChildViewById(rootView, id);
      if (atvCallHelp == null) {
        break missingId;
      }

      id = R.id.atvEMS;
      AppCompatTextView atvEMS = ViewBindings.findChildViewById(rootView, id);
      if (atvEMS == null) {
        break missingId;
      }

      id = R.id.atvInfo;
      AppCompatTextView atvInfo = ViewBindings.findChildViewById(rootView, id);
      if (atvInfo == null) {
        break missingId;
      }

      id = R.id.atvOrderInfo;
      AppCompatTextView atvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderInfo == null) {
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

      id = R.id.cityTv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.companyLl;
      LinearLayoutCompat companyLl = ViewBindings.findChildViewById(rootView, id);
      if (companyLl == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.ctCommodityOrder;
      LinearLayoutCompat ctCommodityOrder = ViewBindings.findChildViewById(rootView, id);
      if (ctCommodityOrder == null) {
        break missingId;
      }

      id = R.id.exchangeTimeTv;
      TextView exchangeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTimeTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llEMSInfo;
      LinearLayoutCompat llEMSInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEMSInfo == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayoutCompat llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.logisticsNumberTv;
      TextView logisticsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberTv == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The cast comes at this point in the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if statusIv or later ids are also absent.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.statusIv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.takeOverTimeLl;
      LinearLayoutCompat takeOverTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (takeOverTimeLl == null) {
        break missingId;
      }

      id = R.id.takeOverTimeTv;
      TextView takeOverTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOverTimeTv == null) {
        break missingId;
      }

      id = R.id.tip2Tv;
      TextView tip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as plain View because it is handed to the toolbar binding instead of being stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after titleBar is found, and before tvEMSStatus, vLine and vLine2 are checked.
      WidgetToolbarBinding binding_titleBar = WidgetToolbarBinding.bind(titleBar);

      id = R.id.tvEMSStatus;
      AppCompatTextView tvEMSStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEMSStatus == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root is passed twice, as rootView_ and
      // as rootView1, which is the same object.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, addresseeTv, aivIcon,
          atvBrief, atvCallHelp, atvEMS, atvInfo, atvOrderInfo, atvPrice, atvTitle, atvVipPointName,
          cityTv, companyLl, companyTv, copyBtn, ctCommodityOrder, exchangeTimeTv, guideline, header,
          llEMSInfo, llOrderInfo, locationTv, logisticsNumberTv, orderNumber, phoneTv, rootView1,
          statusIv, takeOverTimeLl, takeOverTimeTv, tip2Tv, tipsTv, binding_titleBar, tvEMSStatus,
          vLine, vLine2);
    }
    // Reached only by a break. For example, if addresseeTv through phoneTv are present but
    // statusIv is not, id still holds R.id.statusIv, and getResourceName gives a name of the form
    // package:id/statusIv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
