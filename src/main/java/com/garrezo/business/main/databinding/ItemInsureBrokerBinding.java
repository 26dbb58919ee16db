/*
 * Binds the item_insure_broker layout, rooted at a ConstraintLayout, to twelve child fields: an
 * ImageView, a LinearLayout, a RecyclerView, three NumberTextView views from the common view
 * package, and six TextView views. inflate loads the layout detached, attaches it by hand when
 * asked, and passes it to bind, which resolves each child by resource ID in a fixed order. Many
 * IDs are the snake_case form of their field names, for example R.id.tv_work_years for
 * tvWorkYears, while recyclerView and vocationNumberTv keep camelCase IDs. A missing child stops
 * construction with a NullPointerException naming that ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insurance.common.view.div.NumberTextView;

public final class ItemInsureBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherProfile;

  @NonNull
  public final LinearLayout ll;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChooseConsultant;

  @NonNull
  public final NumberTextView tvEvaluateNum;

  @NonNull
  public final TextView tvEvaluateNumWord;

  @NonNull
  public final NumberTextView tvServiceNum;

  @NonNull
  public final TextView tvServiceNumWord;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final NumberTextView tvWorkYears;

  @NonNull
  public final TextView tvWorkYearsWord;

  @NonNull
  public final TextView vocationNumberTv;

  private ItemInsureBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherProfile, @NonNull LinearLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChooseConsultant,
      @NonNull NumberTextView tvEvaluateNum, @NonNull TextView tvEvaluateNumWord,
      @NonNull NumberTextView tvServiceNum, @NonNull TextView tvServiceNumWord,
      @NonNull TextView tvTeacherName, @NonNull NumberTextView tvWorkYears,
      @NonNull TextView tvWorkYearsWord, @NonNull TextView vocationNumberTv) {
    this.rootView = rootView;
    this.ivTeacherProfile = ivTeacherProfile;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvChooseConsultant = tvChooseConsultant;
    this.tvEvaluateNum = tvEvaluateNum;
    this.tvEvaluateNumWord = tvEvaluateNumWord;
    this.tvServiceNum = tvServiceNum;
    this.tvServiceNumWord = tvServiceNumWord;
    this.tvTeacherName = tvTeacherName;
    this.tvWorkYears = tvWorkYears;
    this.tvWorkYearsWord = tvWorkYearsWord;
    this.vocationNumberTv = vocationNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsureBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsureBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only lends layout params. Returning the inflated view rather than parent
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_insure_broker, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsureBrokerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups start with iv_teacher_profile and end with vocationNumberTv. When several children
      // are absent, the error always names the earliest one in this sequence.
      id = R.id.iv_teacher_profile;
      ImageView ivTeacherProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherProfile == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_consultant;
      TextView tvChooseConsultant = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseConsultant == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num;
      // The lookup result is assigned to NumberTextView without a class check. A plain TextView
      // under tv_evaluate_num would fail with ClassCastException at this assignment, not with the
      // missing-view error.
      NumberTextView tvEvaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num_word;
      TextView tvEvaluateNumWord = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNumWord == null) {
        break missingId;
      }

      id = R.id.tv_service_num;
      NumberTextView tvServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNum == null) {
        break missingId;
      }

      id = R.id.tv_service_num_word;
      TextView tvServiceNumWord = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNumWord == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_work_years;
      NumberTextView tvWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYears == null) {
        break missingId;
      }

      id = R.id.tv_work_years_word;
      TextView tvWorkYearsWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearsWord == null) {
        break missingId;
      }

      id = R.id.vocationNumberTv;
      TextView vocationNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vocationNumberTv == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here. The root must be a ConstraintLayout for the cast,
      // and the arguments follow the constructor's parameter order.
      return new ItemInsureBrokerBinding((ConstraintLayout) rootView, ivTeacherProfile, ll,
          recyclerView, tvChooseConsultant, tvEvaluateNum, tvEvaluateNumWord, tvServiceNum,
          tvServiceNumWord, tvTeacherName, tvWorkYears, tvWorkYearsWord, vocationNumberTv);
    }
    // For example, if only tv_service_num is missing, the six lookups before it pass and the
    // message names the tv_service_num resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
