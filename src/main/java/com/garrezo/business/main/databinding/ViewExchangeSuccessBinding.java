/*
 * Wraps the exchange success layout: a LinearLayoutCompat root holding a back image and two text
 * views. inflate builds the view tree and hands it to bind, which checks that ivSuccessBack,
 * tvConfirm and tvGo2ExchangeList exist before creating the binding, so the public fields are
 * never null once an instance exists.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ViewExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivSuccessBack;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGo2ExchangeList;

  private ViewExchangeSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivSuccessBack, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvGo2ExchangeList) {
    this.rootView = rootView;
    this.ivSuccessBack = ivSuccessBack;
    this.tvConfirm = tvConfirm;
    this.tvGo2ExchangeList = tvGo2ExchangeList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root's layout attributes be
    // resolved against that parent, while addView below does the attaching. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExchangeSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below with id still set to that view. The check order
    // ivSuccessBack, tvConfirm, tvGo2ExchangeList therefore decides which missing view is named.
    missingId: {
      id = R.id.ivSuccessBack;
      ImageView ivSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessBack == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGo2ExchangeList;
      AppCompatTextView tvGo2ExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (tvGo2ExchangeList == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new ViewExchangeSuccessBinding((LinearLayoutCompat) rootView, ivSuccessBack, tvConfirm,
          tvGo2ExchangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
