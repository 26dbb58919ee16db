/*
 * Binds the item_service_card_mini_row layout, a LinearLayout with two card views, by locating
 * each column and handing it to ItemServiceCardMiniBinding.bind. Each column is exposed as a full
 * card binding, so callers reach a column's count, icon, iv and title through column1 or column2.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ItemServiceCardMiniRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemServiceCardMiniBinding column1;

  @NonNull
  public final ItemServiceCardMiniBinding column2;

  private ItemServiceCardMiniRowBinding(@NonNull LinearLayout rootView,
      @NonNull ItemServiceCardMiniBinding column1, @NonNull ItemServiceCardMiniBinding column2) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCardMiniRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCardMiniRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_card_mini_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCardMiniRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.column1;
      // Only the column's own root is checked here. Its four children are checked by the nested
      // bind, which throws its own exception naming the missing inner ID.
      View column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }
      // Because column1 is bound before column2 is looked up, a broken column1 is reported even
      // when column2 is also missing.
      ItemServiceCardMiniBinding binding_column1 = ItemServiceCardMiniBinding.bind(column1);

      id = R.id.column2;
      View column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }
      ItemServiceCardMiniBinding binding_column2 = ItemServiceCardMiniBinding.bind(column2);

      // The cast needs a LinearLayout root; any other root type raises ClassCastException.
      return new ItemServiceCardMiniRowBinding((LinearLayout) rootView, binding_column1,
          binding_column2);
    }
    // Reached only when a column root itself is missing, since failures inside a column throw from
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
