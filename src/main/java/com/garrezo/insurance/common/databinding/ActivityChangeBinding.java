/*
 * Wraps the activity_change layout so callers reach its thirteen required child views through
 * final fields instead of repeated lookups. Both inflate overloads build the tree and hand it to
 * bind. bind finds each child under the root in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the first absent id. bind casts the root, so the
 * layout's top element must be a LinearLayout.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class ActivityChangeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBx;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPush;

  @NonNull
  public final EditText etBx;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupHttp;

  @NonNull
  public final RadioButton radioHttp;

  @NonNull
  public final RadioButton radioHttps;

  @NonNull
  public final RadioButton radioProduction;

  @NonNull
  public final RadioButton radioSimulation;

  @NonNull
  public final RadioButton radioTest;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * non-null.
   */
  private ActivityChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btBx,
      @NonNull Button btnConfirm, @NonNull Button btnPush, @NonNull EditText etBx,
      @NonNull ImageView ivBack, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupHttp, @NonNull RadioButton radioHttp,
      @NonNull RadioButton radioHttps, @NonNull RadioButton radioProduction,
      @NonNull RadioButton radioSimulation, @NonNull RadioButton radioTest,
      @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.btBx = btBx;
    this.btnConfirm = btnConfirm;
    this.btnPush = btnPush;
    this.etBx = etBx;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.radioGroupHttp = radioGroupHttp;
    this.radioHttp = radioHttp;
    this.radioHttps = radioHttps;
    this.radioProduction = radioProduction;
    this.radioSimulation = radioSimulation;
    this.radioTest = radioTest;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_change, parent, false);
    // Callers passing true must also pass a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup, so on a break it holds the id just searched; with btBx
      // found but btnConfirm absent, the block exits with id equal to R.id.btnConfirm.
      id = R.id.btBx;
      // The lookup's type comes from this local, so a view under this id but of another class
      // throws ClassCastException here instead of the missing-view error.
      Button btBx = ViewBindings.findChildViewById(rootView, id);
      if (btBx == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPush;
      Button btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.etBx;
      EditText etBx = ViewBindings.findChildViewById(rootView, id);
      if (etBx == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_http;
      RadioGroup radioGroupHttp = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHttp == null) {
        break missingId;
      }

      id = R.id.radio_http;
      RadioButton radioHttp = ViewBindings.findChildViewById(rootView, id);
      if (radioHttp == null) {
        break missingId;
      }

      id = R.id.radio_https;
      RadioButton radioHttps = ViewBindings.findChildViewById(rootView, id);
      if (radioHttps == null) {
        break missingId;
      }

      id = R.id.radio_production;
      RadioButton radioProduction = ViewBindings.findChildViewById(rootView, id);
      if (radioProduction == null) {
        break missingId;
      }

      id = R.id.radio_simulation;
      RadioButton radioSimulation = ViewBindings.findChildViewById(rootView, id);
      if (radioSimulation == null) {
        break missingId;
      }

      // This is the twelfth of thirteen checks; the order decides which id is reported when
      // several are missing.
      id = R.id.radio_test;
      RadioButton radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's root is not a LinearLayout.
      return new ActivityChangeBinding((LinearLayout) rootView, btBx, btnConfirm, btnPush, etBx,
          ivBack, radioGroup, radioGroupHttp, radioHttp, radioHttps, radioProduction,
          radioSimulation, radioTest, rlHeader);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name, so
    // the message ends with text such as id/btBx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
