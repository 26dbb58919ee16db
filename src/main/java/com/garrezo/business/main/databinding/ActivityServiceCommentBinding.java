/*
 * Wraps the view tree of R.layout.activity_service_comment in one object with a final field for
 * each of ten required child views. inflate builds the tree from the resource, optionally adds it
 * to a parent, and calls bind. bind looks up the ten ids in a fixed order and stops at the first
 * one that is missing, throwing a NullPointerException with that id's resource name. Only when all
 * ten are found does it cast the root and call the private constructor. Unlike the other layouts,
 * the root is kept in a single private field, which getRoot returns.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.ratingbar.AndRatingBar;

/**
 * 服务评价
 */
public final class ActivityServiceCommentBinding implements ViewBinding {
  /**
   * The only reference to the layout root; there is no public copy of it, so callers reach it
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View VSpace;

  @NonNull
  public final AppCompatEditText aetComment;

  @NonNull
  public final AppCompatImageView aivClose;

  @NonNull
  public final AppCompatImageView aivSellerIcon;

  /**
   * Stored exactly as findChildViewById returns it, cast to AndRatingBar; bind does no further
   * setup on it.
   */
  @NonNull
  public final AndRatingBar arbService;

  @NonNull
  public final AppCompatTextView atvConfirm;

  @NonNull
  public final AppCompatTextView atvNum;

  @NonNull
  public final AppCompatTextView atvSellerBrief;

  @NonNull
  public final AppCompatTextView atvSellerName;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor only assigns fields.
   */
  private ActivityServiceCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View VSpace,
      @NonNull AppCompatEditText aetComment, @NonNull AppCompatImageView aivClose,
      @NonNull AppCompatImageView aivSellerIcon, @NonNull AndRatingBar arbService,
      @NonNull AppCompatTextView atvConfirm, @NonNull AppCompatTextView atvNum,
      @NonNull AppCompatTextView atvSellerBrief, @NonNull AppCompatTextView atvSellerName,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.VSpace = VSpace;
    this.aetComment = aetComment;
    this.aivClose = aivClose;
    this.aivSellerIcon = aivSellerIcon;
    this.arbService = arbService;
    this.atvConfirm = atvConfirm;
    this.atvNum = atvNum;
    this.atvSellerBrief = atvSellerBrief;
    this.atvSellerName = atvSellerName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-specific LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams that match the parent, while the
    // attach step is left to the code below.
    View root = inflater.inflate(R.layout.activity_service_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is added before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks VSpace first and title last; when several ids are missing, only the earliest in this
   * order is reported.
   */
  @NonNull
  public static ActivityServiceCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.VSpace;
      View VSpace = ViewBindings.findChildViewById(rootView, id);
      if (VSpace == null) {
        break missingId;
      }

      id = R.id.aetComment;
      // The generic result of findChildViewById is cast to AppCompatEditText, so a view of another
      // class with this id throws ClassCastException instead of reaching the missingId path.
      AppCompatEditText aetComment = ViewBindings.findChildViewById(rootView, id);
      if (aetComment == null) {
        break missingId;
      }

      id = R.id.aivClose;
      AppCompatImageView aivClose = ViewBindings.findChildViewById(rootView, id);
      if (aivClose == null) {
        break missingId;
      }

      id = R.id.aivSellerIcon;
      AppCompatImageView aivSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivSellerIcon == null) {
        break missingId;
      }

      id = R.id.arbService;
      AndRatingBar arbService = ViewBindings.findChildViewById(rootView, id);
      if (arbService == null) {
        break missingId;
      }

      id = R.id.atvConfirm;
      AppCompatTextView atvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (atvConfirm == null) {
        break missingId;
      }

      id = R.id.atvNum;
      AppCompatTextView atvNum = ViewBindings.findChildViewById(rootView, id);
      if (atvNum == null) {
        break missingId;
      }

      id = R.id.atvSellerBrief;
      AppCompatTextView atvSellerBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvSellerBrief == null) {
        break missingId;
      }

      id = R.id.atvSellerName;
      AppCompatTextView atvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (atvSellerName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. So a root that is not a
      // ConstraintLayout but is missing a child reports the NullPointerException, while one with
      // all ten children throws ClassCastException at this cast.
      return new ActivityServiceCommentBinding((ConstraintLayout) rootView, VSpace, aetComment,
          aivClose, aivSellerIcon, arbService, atvConfirm, atvNum, atvSellerBrief, atvSellerName,
          title);
    }
    // For example, if VSpace through atvNum are found but atvSellerBrief is not, id holds
    // R.id.atvSellerBrief, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
