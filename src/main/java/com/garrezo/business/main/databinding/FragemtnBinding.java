/*
 * Binds a screen layout rooted in a CoordinatorLayout with an app bar, a collapsing toolbar
 * layout, a toolbar, an image, a TabLayout and a ViewPager2. inflate builds the layout and passes
 * its root to bind. bind looks up each child by id, assigns the root itself to the
 * coordinatorLayout field, and throws naming the first id it cannot find. The binding only holds
 * references; wiring the tabs to the pager is left to callers.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;

public final class FragemtnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field keeps the upper-case form of its id, R.id.NSVPContainer, while the snake_case ids
   * such as app_bar become camel-case fields.
   */
  @NonNull
  public final ViewPager2 NSVPContainer;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same instance as the root and as getRoot(): bind assigns the root here rather than looking
   * up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TabLayout tlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragemtnBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 NSVPContainer,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageview, @NonNull TabLayout tlContainer, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.NSVPContainer = NSVPContainer;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageview = imageview;
    this.tlContainer = tlContainer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, so bind
    // always receives the CoordinatorLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragemtn, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemtnBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.NSVPContainer;
      ViewPager2 NSVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (NSVPContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast sits between lookups: if app_bar is found but the root is not a
      // CoordinatorLayout, bind throws ClassCastException before imageview and the remaining views
      // are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id toolbar_layout maps to the field toolbarLayout; a missing view here is the last one
      // that can be reported.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new FragemtnBinding((CoordinatorLayout) rootView, NSVPContainer, appBar,
          coordinatorLayout, imageview, tlContainer, toolbar, toolbarLayout);
    }
    // Only reached by a break; for example, if tlContainer is missing, id still holds
    // R.id.tlContainer and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
