/*
 * Binds the views of the activity_top_topic_square layout to final fields. That layout holds a
 * background image, coordinator, refresh layout, list, safe-area view and a horizontal tab strip
 * with toolbar. inflate builds the tree and calls bind, which looks up eleven required children by
 * id in field order and throws a NullPointerException naming the first one absent. Unlike the
 * other fields, rootView is never looked up by id. The root itself, cast to ConstraintLayout,
 * fills both the private root returned by getRoot and the public rootView field, so the two refer
 * to one object.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class ActivityTopTopicSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SafeArea safe;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityTopTopicSquareBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView bgIv, @NonNull CoordinatorLayout cl,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icBack,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull SafeArea safe, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout tabContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView_ = rootView_;
    this.bgIv = bgIv;
    this.cl = cl;
    this.container = container;
    this.icBack = icBack;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rv = rv;
    this.safe = safe;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTopTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopTopicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by the flag, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_top_topic_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopTopicSquareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgIv;
      // findChildViewById searches below the root, not the root itself, which is why rootView is
      // filled from the cast further down instead of by a lookup.
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cl;
      CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits mid-sequence, after refreshLayout is found and before rv is searched; so a
      // FrameLayout root that also lacks rv fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.safe;
      // If the view carrying this id is of another class, the implicit cast on assignment throws
      // ClassCastException instead of the missing-view NullPointerException; the same holds for
      // DefaultRefreshLayout above.
      SafeArea safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as the seventh argument for the public
      // rootView field, so getRoot() and rootView return the same ConstraintLayout.
      return new ActivityTopTopicSquareBinding((ConstraintLayout) rootView, bgIv, cl, container,
          icBack, refreshLayout, rootView_, rv, safe, scrollView, tabContainer, toolbar,
          tvToolbarTitle);
    }
    // Reports the id held by the last lookup attempted; if both rv and safe are absent, only rv is
    // named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
