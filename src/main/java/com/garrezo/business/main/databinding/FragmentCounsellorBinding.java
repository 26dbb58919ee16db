/*
 * Binds the counsellor fragment layout: a FrameLayout root, a child FrameLayout container, and an
 * included layout wrapped in its own ViewCounsellorDefaultBgBinding. inflate builds the layout and
 * passes its root to bind. bind finds the container and the included view by id and binds the
 * included view through the nested class. Unlike the other bindings, the private root field is
 * named rootLayout, and the public rootView field holds the same root again.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentCounsellorBinding implements ViewBinding {
  /**
   * Named rootLayout because the public rootView field takes that name; both refer to the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * this object's own fields.
   */
  @NonNull
  public final ViewCounsellorDefaultBgBinding viewNoFoundCounsellor;

  private FragmentCounsellorBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout rootView,
      @NonNull ViewCounsellorDefaultBgBinding viewNoFoundCounsellor) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.viewNoFoundCounsellor = viewNoFoundCounsellor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCounsellorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounsellorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below does any attaching, so bind receives
    // this layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_counsellor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounsellorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The trailing underscore keeps it apart from the rootView parameter; it is that same root,
      // cast to FrameLayout, and a root of another type throws ClassCastException here.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.viewNoFoundCounsellor;
      View viewNoFoundCounsellor = ViewBindings.findChildViewById(rootView, id);
      if (viewNoFoundCounsellor == null) {
        break missingId;
      }
      // The included view is first found by id and then handed to the nested class's bind;
      // anything that call throws propagates out of this bind before this binding is built.
      ViewCounsellorDefaultBgBinding binding_viewNoFoundCounsellor = ViewCounsellorDefaultBgBinding.bind(viewNoFoundCounsellor);

      return new FragmentCounsellorBinding((FrameLayout) rootView, fragmentContainer, rootView_,
          binding_viewNoFoundCounsellor);
    }
    // Reached only by a break; if fragment_container exists but viewNoFoundCounsellor does not, id
    // holds R.id.viewNoFoundCounsellor and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
