/*
 * Binds the item_discovery_insure_class layout, a ConstraintLayout root with an AppCompatImageView
 * icon, a ShapeableImageView iv and a TextView title, to public fields. It uses the same ids as
 * the discovery card binding, but each lookup runs only under the root it is given, so the two
 * layouts do not interfere. inflate passes a new tree to bind, which either builds the binding or
 * throws on the first missing id.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemDiscoveryInsureClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final TextView title;

  private ItemDiscoveryInsureClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView iv, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iv = iv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryInsureClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryInsureClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; when attachToParent is true the parent must be non-null
    // because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_discovery_insure_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryInsureClassBinding bind(@NonNull View rootView) {
    int id;
    // Search order is icon, iv, title, and the first null breaks out with id still set to that
    // view's id, so only one missing view is ever reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found to get here, and the cast requires a ConstraintLayout root,
      // throwing ClassCastException otherwise.
      return new ItemDiscoveryInsureClassBinding((ConstraintLayout) rootView, icon, iv, title);
    }
    // The message names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
