/*
 * Binds the item_counsellor_question layout, a ConstraintLayout root with a divider, a label, a
 * profile image and four text views, to typed public fields. inflate creates the tree and passes
 * it to bind. bind resolves the seven children in a fixed order and builds the binding only when
 * all of them exist. The first id it cannot find is reported through a NullPointerException, and
 * no binding is returned.
 */
package com.garrezo.business.main.databinding;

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

import com.garrezo.business.main.R;

public final class ItemCounsellorQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView ivQuestionLabel;

  @NonNull
  public final ImageView ivTeacherProfile;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTeacherName;

  private ItemCounsellorQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView ivQuestionLabel, @NonNull ImageView ivTeacherProfile,
      @NonNull TextView tvAnswer, @NonNull TextView tvConnect, @NonNull TextView tvQuestion,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivQuestionLabel = ivQuestionLabel;
    this.ivTeacherProfile = ivTeacherProfile;
    this.tvAnswer = tvAnswer;
    this.tvConnect = tvConnect;
    this.tvQuestion = tvQuestion;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounsellorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounsellorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a source of layout params only; the separate addView below
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_counsellor_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounsellorQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so that after a break it identifies the view that was absent.
    int id;
    // The search order sets which id is reported: with divider and iv_question_label present but
    // iv_teacher_profile absent, id ends as R.id.iv_teacher_profile and the later text views are
    // never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_question_label;
      // ivQuestionLabel is typed AppCompatTextView, so the view with this id has to be one for the
      // assignment to hold.
      AppCompatTextView ivQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionLabel == null) {
        break missingId;
      }

      id = R.id.iv_teacher_profile;
      ImageView ivTeacherProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherProfile == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the root cast throws ClassCastException
      // unless the layout root is a ConstraintLayout.
      return new ItemCounsellorQuestionBinding((ConstraintLayout) rootView, divider,
          ivQuestionLabel, ivTeacherProfile, tvAnswer, tvConnect, tvQuestion, tvTeacherName);
    }
    // The numeric id becomes its full resource name here, so the exception text reads as the
    // layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
