/*
 * Binds the include_unlogin_user_vip_info layout, whose ConstraintLayout root holds five required
 * children: a user image, a view with id oval and three text views. bind resolves them in
 * declaration order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. FragmentVipServiceBinding calls this bind on its included inLoginOut view,
 * so a missing child here surfaces while that fragment's layout is bound.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class IncludeUnloginUserVipInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View oval;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNextVipLevel;

  @NonNull
  public final TextView tvVipLevel;

  private IncludeUnloginUserVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUser, @NonNull View oval, @NonNull TextView tvLogin,
      @NonNull TextView tvNextVipLevel, @NonNull TextView tvVipLevel) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.oval = oval;
    this.tvLogin = tvLogin;
    this.tvNextVipLevel = tvNextVipLevel;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUnloginUserVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUnloginUserVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added afterwards, so the returned view is this
    // layout's root rather than parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_unlogin_user_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUnloginUserVipInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of the block leaves it pointing at the
    // failed lookup. For example, it holds R.id.tvLogin when the login text is absent.
    missingId: {
      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.oval;
      View oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNextVipLevel;
      TextView tvNextVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextVipLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new IncludeUnloginUserVipInfoBinding((ConstraintLayout) rootView, ivUser, oval,
          tvLogin, tvNextVipLevel, tvVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
