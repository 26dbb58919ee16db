/*
 * Binds the fragment_my_counsellor layout, a FrameLayout root containing twenty-four required
 * child views. They include a CoordinatorLayout, AppBarLayout, CollapsingToolbarLayout, image and
 * text views, two SafeArea views, a TabLayout, a ViewPager2 and a refresh layout. inflate builds
 * the tree and passes its root to bind, which looks up each child under the root in a fixed order.
 * bind returns a holder whose fields are final only when every lookup succeeds. The root is
 * exposed only through getRoot(); the public rootView field is a separate child FrameLayout.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentMyCounsellorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ViewPager2 NSVPContainer;

  @NonNull
  public final AppBarLayout ablCoun;

  @NonNull
  public final AppCompatImageView aivCounsellorBg;

  @NonNull
  public final AppCompatImageView aivSellerIcon;

  @NonNull
  public final AppCompatImageView aivTabBg;

  @NonNull
  public final AppCompatImageView aivVipLabel;

  @NonNull
  public final AppCompatTextView atvScore;

  @NonNull
  public final AppCompatTextView atvSellerBrief;

  @NonNull
  public final AppCompatTextView atvSellerName;

  /**
   * Held as an AppCompatImageView, as is atvShare1. The views with these IDs must be image views,
   * or the assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView atvShare;

  @NonNull
  public final AppCompatImageView atvShare1;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout colCoun;

  @NonNull
  public final CollapsingToolbarLayout ctlCoun;

  @NonNull
  public final ConstraintLayout flTab;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final DefaultRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SafeArea safe;

  @NonNull
  public final SafeArea safe2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final TabLayout tlContainer;

  /**
   * Typed as plain View, so a view of any class with ID vline satisfies the lookup.
   */
  @NonNull
  public final View vline;

  /**
   * Private: instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentMyCounsellorBinding(@NonNull FrameLayout rootView_,
      @NonNull ViewPager2 NSVPContainer, @NonNull AppBarLayout ablCoun,
      @NonNull AppCompatImageView aivCounsellorBg, @NonNull AppCompatImageView aivSellerIcon,
      @NonNull AppCompatImageView aivTabBg, @NonNull AppCompatImageView aivVipLabel,
      @NonNull AppCompatTextView atvScore, @NonNull AppCompatTextView atvSellerBrief,
      @NonNull AppCompatTextView atvSellerName, @NonNull AppCompatImageView atvShare,
      @NonNull AppCompatImageView atvShare1, @NonNull ConstraintLayout clTop,
      @NonNull CoordinatorLayout colCoun, @NonNull CollapsingToolbarLayout ctlCoun,
      @NonNull ConstraintLayout flTab, @NonNull LinearLayout llConsult,
      @NonNull DefaultRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull SafeArea safe, @NonNull SafeArea safe2, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title1, @NonNull TabLayout tlContainer, @NonNull View vline) {
    this.rootView_ = rootView_;
    this.NSVPContainer = NSVPContainer;
    this.ablCoun = ablCoun;
    this.aivCounsellorBg = aivCounsellorBg;
    this.aivSellerIcon = aivSellerIcon;
    this.aivTabBg = aivTabBg;
    this.aivVipLabel = aivVipLabel;
    this.atvScore = atvScore;
    this.atvSellerBrief = atvSellerBrief;
    this.atvSellerName = atvSellerName;
    this.atvShare = atvShare;
    this.atvShare1 = atvShare1;
    this.clTop = clTop;
    this.colCoun = colCoun;
    this.ctlCoun = ctlCoun;
    this.flTab = flTab;
    this.llConsult = llConsult;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.safe = safe;
    this.safe2 = safe2;
    this.title = title;
    this.title1 = title1;
    this.tlContainer = tlContainer;
    this.vline = vline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMyCounsellorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCounsellorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent used only for layout params, because attaching during
    // inflate would return the parent instead of the FrameLayout root that bind casts. Attaching
    // is done by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_my_counsellor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCounsellorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // The labeled block lets each of the twenty-four null checks jump to the single error path
    // below, with id still set to the failing ID. Lookups go in the fixed order shown, so the
    // first absent view in that order is reported. For example, if ablCoun and vline are both
    // absent, ablCoun is named.
    missingId: {
      id = R.id.NSVPContainer;
      ViewPager2 NSVPContainer = ViewBindings.findChildViewById(rootView, id);
      if (NSVPContainer == null) {
        break missingId;
      }

      id = R.id.ablCoun;
      AppBarLayout ablCoun = ViewBindings.findChildViewById(rootView, id);
      if (ablCoun == null) {
        break missingId;
      }

      id = R.id.aivCounsellorBg;
      AppCompatImageView aivCounsellorBg = ViewBindings.findChildViewById(rootView, id);
      if (aivCounsellorBg == null) {
        break missingId;
      }

      id = R.id.aivSellerIcon;
      AppCompatImageView aivSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivSellerIcon == null) {
        break missingId;
      }

      id = R.id.aivTabBg;
      AppCompatImageView aivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (aivTabBg == null) {
        break missingId;
      }

      id = R.id.aivVipLabel;
      AppCompatImageView aivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (aivVipLabel == null) {
        break missingId;
      }

      id = R.id.atvScore;
      AppCompatTextView atvScore = ViewBindings.findChildViewById(rootView, id);
      if (atvScore == null) {
        break missingId;
      }

      id = R.id.atvSellerBrief;
      AppCompatTextView atvSellerBrief = ViewBindings.findChildViewById(rootView, id);
      if (atvSellerBrief == null) {
        break missingId;
      }

      id = R.id.atvSellerName;
      AppCompatTextView atvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (atvSellerName == null) {
        break missingId;
      }

      id = R.id.atvShare;
      AppCompatImageView atvShare = ViewBindings.findChildViewById(rootView, id);
      if (atvShare == null) {
        break missingId;
      }

      id = R.id.atvShare1;
      AppCompatImageView atvShare1 = ViewBindings.findChildViewById(rootView, id);
      if (atvShare1 == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.colCoun;
      CoordinatorLayout colCoun = ViewBindings.findChildViewById(rootView, id);
      if (colCoun == null) {
        break missingId;
      }

      id = R.id.ctlCoun;
      CollapsingToolbarLayout ctlCoun = ViewBindings.findChildViewById(rootView, id);
      if (ctlCoun == null) {
        break missingId;
      }

      id = R.id.flTab;
      ConstraintLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.llConsult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found by ID beneath the root, so this refresh layout is a descendant view, not the binding
      // root.
      DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootViewFrame because a local named rootView would clash with the parameter, which
      // the remaining lookups and the final cast still use.
      FrameLayout rootViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFrame == null) {
        break missingId;
      }

      id = R.id.safe;
      SafeArea safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.safe2;
      SafeArea safe2 = ViewBindings.findChildViewById(rootView, id);
      if (safe2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tlContainer;
      TabLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass. Argument order must match the
      // constructor's parameter order exactly, since many arguments share a type and a swap would
      // still compile.
      return new FragmentMyCounsellorBinding((FrameLayout) rootView, NSVPContainer, ablCoun,
          aivCounsellorBg, aivSellerIcon, aivTabBg, aivVipLabel, atvScore, atvSellerBrief,
          atvSellerName, atvShare, atvShare1, clTop, colCoun, ctlCoun, flTab, llConsult,
          refreshLayout, rootViewFrame, safe, safe2, title, title1, tlContainer, vline);
    }
    // Reached only by a break; getResourceName renders id as its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
