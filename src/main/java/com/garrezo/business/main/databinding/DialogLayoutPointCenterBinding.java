/*
 * Binds the point-center dialog layout, whose root is a ConstraintLayout, into fields for its
 * seven looked-up children plus the root itself. inflate builds the layout and passes its root to
 * bind. bind finds each required child by id and fails with a NullPointerException that names the
 * first id it could not find. An instance holds only the references it was constructed with.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

/**
 * 类描述：积分中心布局
 */
public final class DialogLayoutPointCenterBinding implements ViewBinding {
  /**
   * The same object as ctPointCenter, because bind casts the one root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivExchangeNote;

  @NonNull
  public final AppCompatImageView aivRule;

  @NonNull
  public final AppCompatTextView atvExchangeNote;

  @NonNull
  public final AppCompatTextView atvPoint;

  @NonNull
  public final AppCompatTextView atvPointAvailable;

  @NonNull
  public final AppCompatTextView atvPointExpire;

  @NonNull
  public final AppCompatTextView atvPointRule;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ctPointCenter;

  private DialogLayoutPointCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivExchangeNote, @NonNull AppCompatImageView aivRule,
      @NonNull AppCompatTextView atvExchangeNote, @NonNull AppCompatTextView atvPoint,
      @NonNull AppCompatTextView atvPointAvailable, @NonNull AppCompatTextView atvPointExpire,
      @NonNull AppCompatTextView atvPointRule, @NonNull ConstraintLayout ctPointCenter) {
    this.rootView = rootView;
    this.aivExchangeNote = aivExchangeNote;
    this.aivRule = aivRule;
    this.atvExchangeNote = atvExchangeNote;
    this.atvPoint = atvPoint;
    this.atvPointAvailable = atvPointAvailable;
    this.atvPointExpire = atvPointExpire;
    this.atvPointRule = atvPointRule;
    this.ctPointCenter = ctPointCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPointCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPointCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that parent
    // without attaching it. If it attached here, the returned view would be the parent, and bind
    // would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_layout_point_center, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPointCenterBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path after the block can report it.
    int id;
    // A break from any null check leaves this block early and goes straight to the exception;
    // falling through to the return happens only when every lookup succeeded.
    missingId: {
      id = R.id.aivExchangeNote;
      AppCompatImageView aivExchangeNote = ViewBindings.findChildViewById(rootView, id);
      if (aivExchangeNote == null) {
        break missingId;
      }

      id = R.id.aivRule;
      AppCompatImageView aivRule = ViewBindings.findChildViewById(rootView, id);
      if (aivRule == null) {
        break missingId;
      }

      id = R.id.atvExchangeNote;
      AppCompatTextView atvExchangeNote = ViewBindings.findChildViewById(rootView, id);
      if (atvExchangeNote == null) {
        break missingId;
      }

      id = R.id.atvPoint;
      AppCompatTextView atvPoint = ViewBindings.findChildViewById(rootView, id);
      if (atvPoint == null) {
        break missingId;
      }

      id = R.id.atvPointAvailable;
      AppCompatTextView atvPointAvailable = ViewBindings.findChildViewById(rootView, id);
      if (atvPointAvailable == null) {
        break missingId;
      }

      id = R.id.atvPointExpire;
      AppCompatTextView atvPointExpire = ViewBindings.findChildViewById(rootView, id);
      if (atvPointExpire == null) {
        break missingId;
      }

      id = R.id.atvPointRule;
      AppCompatTextView atvPointRule = ViewBindings.findChildViewById(rootView, id);
      if (atvPointRule == null) {
        break missingId;
      }

      // The root is used directly instead of a child lookup. The cast comes after all seven
      // lookups, so a missing child is reported before a wrong root type; a root of any other type
      // ends bind with a ClassCastException.
      ConstraintLayout ctPointCenter = (ConstraintLayout) rootView;

      return new DialogLayoutPointCenterBinding((ConstraintLayout) rootView, aivExchangeNote,
          aivRule, atvExchangeNote, atvPoint, atvPointAvailable, atvPointExpire, atvPointRule,
          ctPointCenter);
    }
    // Only reached through a break. For example, if atvPointExpire is absent but every earlier
    // view exists, id still holds R.id.atvPointExpire, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
