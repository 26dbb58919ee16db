/*
 * Binds the children of the item_hot_topic_new2 layout, whose root is a LinearLayoutCompat, to
 * typed final fields so callers reach them without repeated lookups. Both inflate overloads load
 * the layout and hand the inflated root to bind. bind looks up each required child by ID in a
 * fixed order and builds the instance only when all seven are found. A missing child ends
 * construction with a NullPointerException naming that resource, so every field of a returned
 * instance is non-null.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrezo.business.main.R;

public final class ItemHotTopicNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final LinearLayoutCompat emptyLL;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final TextView more;

  private ItemHotTopicNew2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout contentCL, @NonNull LinearLayoutCompat emptyLL,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull ShapeableImageView iv4, @NonNull TextView more) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.emptyLL = emptyLL;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout params from
    // parent and still return the inflated view itself. Inflating with attachment would return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_hot_topic_new2, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added to it by
    // hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicNew2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.emptyLL;
      LinearLayoutCompat emptyLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyLL == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat. It runs only after all seven
      // children are found, so a missing child reports its ID before any ClassCastException can
      // occur.
      return new ItemHotTopicNew2Binding((LinearLayoutCompat) rootView, contentCL, emptyLL, iv1,
          iv2, iv3, iv4, more);
    }
    // Turns the numeric ID of the first absent view into its full resource name for the message.
    // For example, if contentCL exists but emptyLL does not, the name is that of emptyLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
