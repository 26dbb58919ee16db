/*
 * Binds the fragment_policy_manage layout, a ShadowLayout root, to two TextViews and a
 * RecyclerView. inflate inflates the layout detached, attaches it to the parent only on request
 * and passes the root to bind; bind looks up label, policyCount and rv in that order and builds
 * the holder only when all are found, otherwise throwing with the first missing id.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.view.shadow.ShadowLayout;
import com.garrezo.insurance.mine.R;

public final class FragmentPolicyManageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView policyCount;

  @NonNull
  public final RecyclerView rv;

  private FragmentPolicyManageBinding(@NonNull ShadowLayout rootView, @NonNull TextView label,
      @NonNull TextView policyCount, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.label = label;
    this.policyCount = policyCount;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policy_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks fixes what the error names: with policyCount and rv both
      // missing, only policyCount appears in the message.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.policyCount;
      TextView policyCount = ViewBindings.findChildViewById(rootView, id);
      if (policyCount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; a root that is not a ShadowLayout fails this cast
      // with ClassCastException.
      return new FragmentPolicyManageBinding((ShadowLayout) rootView, label, policyCount, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
