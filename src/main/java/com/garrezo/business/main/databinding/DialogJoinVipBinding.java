/*
 * Binds the views of the join-VIP dialog layout, whose root is a FrameLayout, into one object with
 * a public final field per looked-up child. Callers either use inflate, which builds the layout
 * and passes its root to bind, or call bind on a root inflated elsewhere. bind looks up each
 * required child by id and then either builds the binding or throws, naming the first id it could
 * not find. An instance only holds the view references it was built with and does no work after
 * construction.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.business.main.R;
import com.garrezo.business.main.vip.ui.CountNumberView;

/**
 * 类描述：vip加入
 */
public final class DialogJoinVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivClose;

  @NonNull
  public final AppCompatTextView atvAccept;

  /**
   * Typed as the project's CountNumberView, so a layout that puts another view type under this id
   * fails in bind with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CountNumberView atvVipPoint;

  @NonNull
  public final AppCompatImageView atvVipPointBg;

  @NonNull
  public final AppCompatTextView atvVipPointHint;

  @NonNull
  public final AppCompatTextView atvVipPointTitle;

  @NonNull
  public final ConstraintLayout clJoinVip;

  @NonNull
  public final LottieAnimationView lavVipWelcome;

  @NonNull
  public final View vAlpha;

  private DialogJoinVipBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView aivClose,
      @NonNull AppCompatTextView atvAccept, @NonNull CountNumberView atvVipPoint,
      @NonNull AppCompatImageView atvVipPointBg, @NonNull AppCompatTextView atvVipPointHint,
      @NonNull AppCompatTextView atvVipPointTitle, @NonNull ConstraintLayout clJoinVip,
      @NonNull LottieAnimationView lavVipWelcome, @NonNull View vAlpha) {
    this.rootView = rootView;
    this.aivClose = aivClose;
    this.atvAccept = atvAccept;
    this.atvVipPoint = atvVipPoint;
    this.atvVipPointBg = atvVipPointBg;
    this.atvVipPointHint = atvVipPointHint;
    this.atvVipPointTitle = atvVipPointTitle;
    this.clJoinVip = clJoinVip;
    this.lavVipWelcome = lavVipWelcome;
    this.vAlpha = vAlpha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static DialogJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and false
    // keeps it from attaching; attaching is done afterwards by addView, so bind always receives
    // this layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_join_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinVipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early the code
    // after it still knows which view was missing.
    int id;
    // Each break skips the constructor call and goes to the error path below. The checks run in
    // field order, so if both atvAccept and vAlpha are absent, the exception reports atvAccept.
    missingId: {
      id = R.id.aivClose;
      AppCompatImageView aivClose = ViewBindings.findChildViewById(rootView, id);
      if (aivClose == null) {
        break missingId;
      }

      id = R.id.atvAccept;
      AppCompatTextView atvAccept = ViewBindings.findChildViewById(rootView, id);
      if (atvAccept == null) {
        break missingId;
      }

      id = R.id.atvVipPoint;
      CountNumberView atvVipPoint = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPoint == null) {
        break missingId;
      }

      id = R.id.atvVipPointBg;
      AppCompatImageView atvVipPointBg = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointBg == null) {
        break missingId;
      }

      id = R.id.atvVipPointHint;
      AppCompatTextView atvVipPointHint = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointHint == null) {
        break missingId;
      }

      id = R.id.atvVipPointTitle;
      AppCompatTextView atvVipPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvVipPointTitle == null) {
        break missingId;
      }

      id = R.id.clJoinVip;
      ConstraintLayout clJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (clJoinVip == null) {
        break missingId;
      }

      id = R.id.lavVipWelcome;
      LottieAnimationView lavVipWelcome = ViewBindings.findChildViewById(rootView, id);
      if (lavVipWelcome == null) {
        break missingId;
      }

      id = R.id.vAlpha;
      View vAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vAlpha == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogJoinVipBinding((FrameLayout) rootView, aivClose, atvAccept, atvVipPoint,
          atvVipPointBg, atvVipPointHint, atvVipPointTitle, clJoinVip, lavVipWelcome, vAlpha);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
