/*
 * Wraps the layout_discovery_live_card layout. Under a FrameLayout root it holds two image views,
 * the livingTV and noticeTV containers, a notice time text, a playback text, a shaped user image
 * and a user name. The inflate overloads build the tree and pass it to bind, which resolves all
 * eight children in declaration order. The holder is built only when every child exists; a child
 * left out of the layout makes binding throw rather than leave a field null.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

/**
 * Each field type must match the view class in the layout. findChildViewById returns the found
 * view cast to the declared local type, so a mismatch fails with ClassCastException at that
 * assignment in bind.
 */
public final class LayoutDiscoveryLiveCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayoutCompat livingTV;

  @NonNull
  public final LinearLayout noticeTV;

  @NonNull
  public final TextView noticeTimeTv;

  @NonNull
  public final TextView playbackTv;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Takes the eight children in the same order bind resolves them, and bind is its only caller.
   */
  private LayoutDiscoveryLiveCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iv,
      @NonNull LinearLayoutCompat livingTV, @NonNull LinearLayout noticeTV,
      @NonNull TextView noticeTimeTv, @NonNull TextView playbackTv,
      @NonNull ShapeableImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iv = iv;
    this.livingTV = livingTV;
    this.noticeTV = noticeTV;
    this.noticeTimeTv = noticeTimeTv;
    this.playbackTv = playbackTv;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoveryLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoveryLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params suited to parent. A
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_discovery_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoveryLiveCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eight checks in sequence, the reported ID is the first missing one in this order. For
    // example, if both noticeTV and userName are absent, the message names noticeTV.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.livingTV;
      LinearLayoutCompat livingTV = ViewBindings.findChildViewById(rootView, id);
      if (livingTV == null) {
        break missingId;
      }

      id = R.id.noticeTV;
      LinearLayout noticeTV = ViewBindings.findChildViewById(rootView, id);
      if (noticeTV == null) {
        break missingId;
      }

      id = R.id.noticeTimeTv;
      TextView noticeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTimeTv == null) {
        break missingId;
      }

      id = R.id.playbackTv;
      TextView playbackTv = ViewBindings.findChildViewById(rootView, id);
      if (playbackTv == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutDiscoveryLiveCardBinding((FrameLayout) rootView, icon, iv, livingTV,
          noticeTV, noticeTimeTv, playbackTv, userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
