/*
 * Binds the item_tab_discovery layout, a ConstraintLayout whose only required child is the text
 * view tab. Inflating and binding follow the same steps as the other tab bindings, with a single
 * lookup.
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

public final class ItemTabDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tab;

  private ItemTabDiscoveryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than the parent. It is attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    // The labeled block holds one lookup; a null tab breaks out to the throw, which names its ID.
    missingId: {
      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new ItemTabDiscoveryBinding((ConstraintLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
