/*
 * Binds widget_empty_view_no_swipe, a LinearLayout root holding a text view for the empty message.
 * The llEmpty field is the root itself, so only the text view is looked up. bind throws with that
 * id if the text view is absent. Both inflate overloads route through bind, attaching to the
 * parent only when asked.
 */
package com.garrezo.insurance.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.common.R;

public final class WidgetEmptyViewNoSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyView;

  private WidgetEmptyViewNoSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyViewNoSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyViewNoSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag below; a true flag with a null parent cannot be honored.
    View root = inflater.inflate(R.layout.widget_empty_view_no_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyViewNoSwipeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before tv_empty_view is checked.
    LinearLayout ll_empty = (LinearLayout) rootView;

    int id;
    // Only one child is required, so the single break below always reports tv_empty_view.
    missingId: {
      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new WidgetEmptyViewNoSwipeBinding((LinearLayout) rootView, ll_empty, tvEmptyView);
    }
    // The id is turned into its full resource name so the message says which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
