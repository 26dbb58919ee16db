/*
 * Binds the fragment_mine2 layout, a ConstraintLayout root, to sixteen typed child fields: image
 * views, text views, two nested ConstraintLayouts, a LinearLayout, a DefaultRefreshLayout, a
 * SafeArea and two plain Views. Callers get a holder either from inflate, which builds the tree
 * and passes it to bind, or from bind on a tree they already have. bind checks each id in a fixed
 * order and builds the holder only when every one is found, so every field of a returned instance
 * is non-null; the first absent id ends the search and is reported in a NullPointerException.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;
import com.garrezo.insurance.mine.R;

public final class FragmentMine2Binding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view handed to bind, while clLogin and
   * clVipPoint are separate ConstraintLayouts found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivVIPBg;

  @NonNull
  public final AppCompatImageView aivVIPLogo;

  @NonNull
  public final AppCompatImageView aivVipLable;

  @NonNull
  public final AppCompatTextView atvVipPoint;

  @NonNull
  public final AppCompatTextView atvVipPointName;

  @NonNull
  public final TextView authenticationTv;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clVipPoint;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final DefaultRefreshLayout mRefreshLayout;

  @NonNull
  public final SafeArea setting;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMargin;

  /**
   * Private: bind is the only caller, and it passes sixteen views already checked for null plus
   * the cast root, in the same order as the fields.
   */
  private FragmentMine2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivVIPBg, @NonNull AppCompatImageView aivVIPLogo,
      @NonNull AppCompatImageView aivVipLable, @NonNull AppCompatTextView atvVipPoint,
      @NonNull AppCompatTextView atvVipPointName, @NonNull TextView authenticationTv,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clVipPoint,
      @NonNull ShapeableImageView ivUserIcon, @NonNull LinearLayout llContainer,
      @NonNull DefaultRefreshLayout mRefreshLayout, @NonNull SafeArea setting,
      @NonNull TextView tvUserName, @NonNull TextView tvVipLevel, @NonNull View vLine,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.aivVIPBg = aivVIPBg;
    this.aivVIPLogo = aivVIPLogo;
    this.aivVipLable = aivVipLable;
    this.atvVipPoint = atvVipPoint;
    this.atvVipPointName = atvVipPointName;
    this.authenticationTv = authenticationTv;
    this.clLogin = clLogin;
    this.clVipPoint = clVipPoint;
    this.ivUserIcon = ivUserIcon;
    this.llContainer = llContainer;
    this.mRefreshLayout = mRefreshLayout;
    this.setting = setting;
    this.tvUserName = tvUserName;
    this.tvVipLevel = tvVipLevel;
    this.vLine = vLine;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, leaving the new root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so that inflation can build layout params for the
    // root; attachToRoot stays false so the call returns the new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    // attachToParent set to true with a null parent fails on addView, so that case requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first, so when a check breaks out, id still holds the id that was
      // not found; of the sixteen checks, only the earliest missing one in this sequence is ever
      // reported. findChildViewById returns an unchecked generic type, so a view of a different
      // class under one of these ids throws ClassCastException at the assignment instead of
      // reaching the missing-view message.
      id = R.id.aivVIPBg;
      AppCompatImageView aivVIPBg = ViewBindings.findChildViewById(rootView, id);
      if (aivVIPBg == null) {
        break missingId;
      }

      id = R.id.aivVIPLogo;
      AppCompatImageView aivVIPLogo = ViewBindings.findChildViewById(rootView, id);
      if (aivVIPLogo == null) {
        break missingId;
      }

      id = R.id.aivVipLable;
      AppCompatImageView aivVipLable = ViewBindings.findChildViewById(rootView, id);
      if (aivVipLable == null) {
        break missingId;
      }

      id = R.id.atvVipPoint;
      AppCompatTextView atvVipPoint = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPoint == null) {
        break missingId;
      }

      id = R.id.atvVipPointName;
      AppCompatTextView atvVipPointName = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointName == null) {
        break missingId;
      }

      id = R.id.authenticationTv;
      TextView authenticationTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTv == null) {
        break missingId;
      }

      id = R.id.clLogin;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.clVipPoint;
      ConstraintLayout clVipPoint = ViewBindings.findChildViewById(rootView, id);
      if (clVipPoint == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      DefaultRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.setting;
      SafeArea setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentMine2Binding((ConstraintLayout) rootView, aivVIPBg, aivVIPLogo,
          aivVipLable, atvVipPoint, atvVipPointName, authenticationTv, clLogin, clVipPoint,
          ivUserIcon, llContainer, mRefreshLayout, setting, tvUserName, tvVipLevel, vLine, vMargin);
    }
    // getResourceName gives the resource name of the failing id, so the message carries the name
    // of the id instead of its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
