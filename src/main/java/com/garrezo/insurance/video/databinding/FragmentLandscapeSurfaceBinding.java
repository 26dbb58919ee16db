/*
 * Binds the fragment_landscape_surface layout, exposing its FrameLayout root and nine required
 * children. One of them, inExplain, is a binding for an included layout rather than a plain view.
 * inflate creates the tree and forwards it to bind, and bind can also be called directly on an
 * existing tree. bind looks up each child in a fixed order and builds the object only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.live.ui.view.AutoDismissLayout;

public final class FragmentLandscapeSurfaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final AutoDismissLayout autoDismissLayout;

  @NonNull
  public final ConstraintLayout ctlUserInfoView;

  @NonNull
  public final ImageView exitFullScreen;

  /**
   * Holds the nested binding object rather than the bare root view of the include, so callers go
   * through that binding.
   */
  @NonNull
  public final IncludeLiveExplainProductBinding inExplain;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLikeAmount;

  @NonNull
  public final TextView tvUserName;

  private FragmentLandscapeSurfaceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attention, @NonNull AutoDismissLayout autoDismissLayout,
      @NonNull ConstraintLayout ctlUserInfoView, @NonNull ImageView exitFullScreen,
      @NonNull IncludeLiveExplainProductBinding inExplain, @NonNull ImageView ivUserIcon,
      @NonNull TextView tvChat, @NonNull TextView tvLikeAmount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.attention = attention;
    this.autoDismissLayout = autoDismissLayout;
    this.ctlUserInfoView = ctlUserInfoView;
    this.exitFullScreen = exitFullScreen;
    this.inExplain = inExplain;
    this.ivUserIcon = ivUserIcon;
    this.tvChat = tvChat;
    this.tvLikeAmount = tvLikeAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandscapeSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root and give
    // it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandscapeSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and attachment happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landscape_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandscapeSurfaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null among these nine lookups breaks out and later views are never searched. For
    // example, a layout that has attention and autoDismissLayout but lacks ctlUserInfoView throws
    // with id set to R.id.ctlUserInfoView.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.autoDismissLayout;
      AutoDismissLayout autoDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoDismissLayout == null) {
        break missingId;
      }

      id = R.id.ctlUserInfoView;
      ConstraintLayout ctlUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ctlUserInfoView == null) {
        break missingId;
      }

      id = R.id.exitFullScreen;
      ImageView exitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreen == null) {
        break missingId;
      }

      id = R.id.inExplain;
      // The include's root is fetched as a plain View because its concrete type is set by the
      // included layout, and the null check still runs before the nested bind.
      View inExplain = ViewBindings.findChildViewById(rootView, id);
      if (inExplain == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception thrown from
      // IncludeLiveExplainProductBinding.bind leaves this method before ivUserIcon, tvChat,
      // tvLikeAmount or tvUserName are searched.
      IncludeLiveExplainProductBinding binding_inExplain = IncludeLiveExplainProductBinding.bind(inExplain);

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentLandscapeSurfaceBinding((FrameLayout) rootView, attention,
          autoDismissLayout, ctlUserInfoView, exitFullScreen, binding_inExplain, ivUserIcon, tvChat,
          tvLikeAmount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
