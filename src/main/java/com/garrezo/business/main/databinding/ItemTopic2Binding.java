/*
 * Binds the item_topic2 layout, a ConstraintLayout whose one required child is the
 * ShapeableImageView bgIv. Both inflate overloads finish in bind, which confirms bgIv exists
 * before the constructor runs.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemTopic2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgIv;

  private ItemTopic2Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bgIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the item root. Inflating attached would
    // return the parent, and bind would search under it.
    View root = inflater.inflate(R.layout.item_topic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopic2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // A missing bgIv breaks to the throw, which names bgIv by its resource name.
    missingId: {
      id = R.id.bgIv;
      ShapeableImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ItemTopic2Binding((ConstraintLayout) rootView, bgIv);
    }
    // Only reached after the break above, so id still holds the bgIv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
