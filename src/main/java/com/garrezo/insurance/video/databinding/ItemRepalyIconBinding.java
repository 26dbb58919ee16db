/*
 * Binds the item_repaly_icon layout: a ConstraintLayout root with three required children, the
 * ImageView ivReplayIcon and the TextViews tvReplayTime and tvReplayTitle. Callers inflate through
 * either overload or call bind on an existing tree. Both paths end in bind, which returns a
 * binding only when all three children are present.
 */
package com.garrezo.insurance.video.databinding;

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

import com.garrezo.insurance.video.R;

public final class ItemRepalyIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReplayIcon;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvReplayTitle;

  /**
   * Only bind calls this, passing the root already cast, so rootView and the three views are never
   * null.
   */
  private ItemRepalyIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReplayIcon, @NonNull TextView tvReplayTime,
      @NonNull TextView tvReplayTitle) {
    this.rootView = rootView;
    this.ivReplayIcon = ivReplayIcon;
    this.tvReplayTime = tvReplayTime;
    this.tvReplayTitle = tvReplayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepalyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepalyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repaly_icon, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepalyIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Three lookups in field order; for a tree missing only tvReplayTime, the first lookup
      // succeeds, the second breaks, and the message names tvReplayTime.
      id = R.id.ivReplayIcon;
      ImageView ivReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayIcon == null) {
        break missingId;
      }

      id = R.id.tvReplayTime;
      TextView tvReplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTime == null) {
        break missingId;
      }

      id = R.id.tvReplayTitle;
      TextView tvReplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTitle == null) {
        break missingId;
      }

      return new ItemRepalyIconBinding((ConstraintLayout) rootView, ivReplayIcon, tvReplayTime,
          tvReplayTitle);
    }
    // Only reached from a break, since a full pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
