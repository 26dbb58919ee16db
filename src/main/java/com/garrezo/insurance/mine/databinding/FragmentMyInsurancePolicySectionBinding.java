/*
 * Binds the fragment_my_insurance_policy_section layout, a ShadowLayout root, to three children:
 * two TextViews and a LinearLayout. inflate builds the tree and hands it to bind, which finds
 * allBtn, container and label in that order and returns a holder only when all three exist,
 * otherwise throwing with the first missing id.
 */
package com.garrezo.insurance.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.view.shadow.ShadowLayout;
import com.garrezo.insurance.mine.R;

public final class FragmentMyInsurancePolicySectionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private FragmentMyInsurancePolicySectionBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView allBtn, @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInsurancePolicySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInsurancePolicySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back to be bound; the
    // attach happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_insurance_policy_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInsurancePolicySectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If allBtn is present but container and label are not, the break happens at container, and
      // label is never looked up or reported.
      id = R.id.allBtn;
      TextView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a ShadowLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new FragmentMyInsurancePolicySectionBinding((ShadowLayout) rootView, allBtn, container,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
