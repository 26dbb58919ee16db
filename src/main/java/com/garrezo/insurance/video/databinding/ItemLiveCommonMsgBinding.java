/*
 * Binds the item_live_common_msg layout, whose ConstraintLayout root must hold one required
 * AppCompatTextView, etvContent. The inflate overloads create the tree and pass it to bind, and
 * bind can also wrap a tree inflated elsewhere.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;

public final class ItemLiveCommonMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView etvContent;

  private ItemLiveCommonMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etvContent) {
    this.rootView = rootView;
    this.etvContent = etvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_common_msg, parent, false);
    // attachToParent only adds the view after inflation, so it needs a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommonMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, the exception below can only ever name etvContent.
      id = R.id.etvContent;
      AppCompatTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      // All checks passed, but a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new ItemLiveCommonMsgBinding((ConstraintLayout) rootView, etvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
