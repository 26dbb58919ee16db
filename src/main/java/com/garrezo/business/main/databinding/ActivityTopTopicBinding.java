/*
 * Binds the views of the activity_top_topic layout to final fields of one object, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each of seven required children by id in field order and throws a
 * NullPointerException naming the first one that is absent. The root, cast to ConstraintLayout, is
 * kept privately and returned by getRoot. The public rootView field instead holds a separate
 * FrameLayout child found by the rootView id.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.business.main.R;

public final class ActivityTopTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityTopTopicBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView icBack, @NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tabContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewpager) {
    this.rootView_ = rootView_;
    this.icBack = icBack;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false leaves
    // attaching to the flag below; with attachToParent true and a null parent, addView is called
    // on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_top_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icBack;
      // findChildViewById searches the root's descendants and skips the root itself, so the root
      // cannot satisfy any of these ids.
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Despite the local name, this is the FrameLayout child; it becomes the public rootView
      // field, while the real root goes in as the first constructor argument.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast runs only after all seven children are found, and it throws ClassCastException
      // if bind was given a root that is not a ConstraintLayout.
      return new ActivityTopTopicBinding((ConstraintLayout) rootView, icBack, rootView_,
          scrollView, tabContainer, toolbar, tvToolbarTitle, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking
    // tvToolbarTitle produces a message naming that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
