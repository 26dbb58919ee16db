/*
 * Binds the fragment_service_child layout, whose root is a FrameLayout, to four views found under
 * it by id. inflate creates the tree and delegates to bind. bind either builds the binding from
 * the root and those four views or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentServiceChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout grid;

  @NonNull
  public final AppCompatImageView stateImage;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final LinearLayout stateView;

  /**
   * Private, so instances come only from bind, and only once all four lookups have returned a
   * view.
   */
  private FragmentServiceChildBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout grid,
      @NonNull AppCompatImageView stateImage, @NonNull TextView stateText,
      @NonNull LinearLayout stateView) {
    this.rootView = rootView;
    this.grid = grid;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and it carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate addView call, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run grid, stateImage, stateText, stateView. If stateText and stateView are both
    // missing, id still holds stateText's id when the block is left, so only stateText is named.
    missingId: {
      id = R.id.grid;
      LinearLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.stateImage;
      AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stateView;
      LinearLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only as the last step. A wrong root type therefore shows
      // up as ClassCastException, and only once all four children are found.
      return new FragmentServiceChildBinding((FrameLayout) rootView, grid, stateImage, stateText,
          stateView);
    }
    // The resource name gives the first missing id in package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
