/*
 * Binds fragment_portrait_surface: a ConstraintLayout root with sixteen public fields, among them
 * ThumbLikeView, RollFlipView and MarqueeTextView instances, a RecyclerView and a nested binding
 * for an included layout. inflate creates the view tree and delegates to bind, which can also be
 * called on a tree inflated elsewhere. bind resolves fifteen children by id in field order and
 * takes ctlPorSur from the root itself. It throws, naming the first missing id, so a returned
 * binding has every field set.
 */
package com.garrezo.insurance.video.databinding;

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

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.live.ui.view.MarqueeTextView;
import com.garrezo.insurance.video.live.ui.view.RollFlipView;
import com.garrezo.insurance.video.live.ui.view.heart.ThumbLikeView;

public final class FragmentPortraitSurfaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attention;

  /**
   * Refers to the same object as the private root, so ctlPorSur and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout ctlPorSur;

  @NonNull
  public final ConstraintLayout ctlUserInfoView;

  /**
   * Stores the include's binding, not its root view.
   */
  @NonNull
  public final IncludeLiveExplainProductBinding inExplain;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ThumbLikeView likeView;

  @NonNull
  public final LinearLayout llRedPack;

  @NonNull
  public final RollFlipView rfEnter;

  /**
   * Only the reference is held here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLikeAmount;

  @NonNull
  public final MarqueeTextView tvNotice;

  @NonNull
  public final TextView tvUserName;

  private FragmentPortraitSurfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attention, @NonNull ConstraintLayout ctlPorSur,
      @NonNull ConstraintLayout ctlUserInfoView, @NonNull IncludeLiveExplainProductBinding inExplain,
      @NonNull ImageView ivBuy, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull ImageView ivUserIcon, @NonNull ThumbLikeView likeView,
      @NonNull LinearLayout llRedPack, @NonNull RollFlipView rfEnter, @NonNull RecyclerView rvChats,
      @NonNull TextView tvChat, @NonNull TextView tvLikeAmount, @NonNull MarqueeTextView tvNotice,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.attention = attention;
    this.ctlPorSur = ctlPorSur;
    this.ctlUserInfoView = ctlUserInfoView;
    this.inExplain = inExplain;
    this.ivBuy = ivBuy;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivUserIcon = ivUserIcon;
    this.likeView = likeView;
    this.llRedPack = llRedPack;
    this.rfEnter = rfEnter;
    this.rvChats = rvChats;
    this.tvChat = tvChat;
    this.tvLikeAmount = tvLikeAmount;
    this.tvNotice = tvNotice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not turned into layout params, so
    // the caller provides them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params that match the parent without attaching. The
    // conditional addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_portrait_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitSurfaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups follow field order. For example, with attention found but ctlUserInfoView
    // absent, the break leaves id at R.id.ctlUserInfoView and the message names that view.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      // ctlPorSur is the root itself, and findChildViewById searches only beneath the root, so it
      // is taken by cast with no null check. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later lookup.
      ConstraintLayout ctlPorSur = (ConstraintLayout) rootView;

      id = R.id.ctlUserInfoView;
      ConstraintLayout ctlUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ctlUserInfoView == null) {
        break missingId;
      }

      id = R.id.inExplain;
      // Fetched as a plain View because the include's root type is decided by the included layout.
      View inExplain = ViewBindings.findChildViewById(rootView, id);
      if (inExplain == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before ivBuy and the later views are
      // looked up.
      IncludeLiveExplainProductBinding binding_inExplain = IncludeLiveExplainProductBinding.bind(inExplain);

      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.likeView;
      ThumbLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.llRedPack;
      LinearLayout llRedPack = ViewBindings.findChildViewById(rootView, id);
      if (llRedPack == null) {
        break missingId;
      }

      id = R.id.rfEnter;
      RollFlipView rfEnter = ViewBindings.findChildViewById(rootView, id);
      if (rfEnter == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvLikeAmount;
      TextView tvLikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAmount == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      MarqueeTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast above, as ctlPorSur.
      return new FragmentPortraitSurfaceBinding((ConstraintLayout) rootView, attention, ctlPorSur,
          ctlUserInfoView, binding_inExplain, ivBuy, ivLike, ivShare, ivUserIcon, likeView,
          llRedPack, rfEnter, rvChats, tvChat, tvLikeAmount, tvNotice, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
