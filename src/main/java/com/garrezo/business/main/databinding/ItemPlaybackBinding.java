/*
 * Inflates or binds one item_playback cell and exposes its ShapeableImageView cover and its title
 * text as non-null fields. bind looks up iv, then title, and throws at the first absent one,
 * naming it. Otherwise it wraps them with the top ConstraintLayout returned by getRoot.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_playback, one cell of the live square playback grid: cover and title.
 */
public final class ItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final TextView title;

  private ItemPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iv, @NonNull TextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The view with id iv must be a ShapeableImageView, since the lookup result is cast to the
      // declared type; any other type throws a ClassCastException here.
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the cell's top view to be a ConstraintLayout.
      return new ItemPlaybackBinding((ConstraintLayout) rootView, iv, title);
    }
    // Names the first absent view, for example the title id when only the cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
