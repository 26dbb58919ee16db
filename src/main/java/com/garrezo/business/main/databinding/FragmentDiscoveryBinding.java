/*
 * Binds the fragment_discovery layout, a ConstraintLayout root, to seven child views found by id.
 * inflate builds the tree without attaching it, attaches it to the parent only on request, then
 * calls bind. bind checks the children in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first missing id. The binding keeps these references unchanged once built.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentDiscoveryBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot. It is separate from the rootView field, which is a
     * FrameLayout child with that id.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AutoScrollViewPager floatingBanner;

    @NonNull
    public final ConstraintLayout floatingBannerContainer;

    @NonNull
    public final FacegooIndicator indicator;

    @NonNull
    public final DefaultRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SafeArea toolbar;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * already found.
     */
    private FragmentDiscoveryBinding(@NonNull ConstraintLayout rootView_,
            @NonNull AutoScrollViewPager floatingBanner,
            @NonNull ConstraintLayout floatingBannerContainer,
            @NonNull FacegooIndicator indicator, @NonNull DefaultRefreshLayout refreshLayout,
            @NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
            @NonNull SafeArea toolbar) {
        this.rootView_ = rootView_;
        this.floatingBanner = floatingBanner;
        this.floatingBannerContainer = floatingBannerContainer;
        this.indicator = indicator;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent. The
        // branch below does the attaching.
        View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before it searches, so a break carries the name of the missing
        // view out of the block. With indicator and toolbar both absent, the message names
        // indicator, because it is looked up first.
        missingId: {
            id = R.id.floatingBanner;
            AutoScrollViewPager floatingBanner = ViewBindings.findChildViewById(rootView, id);
            if (floatingBanner == null) {
                break missingId;
            }

            id = R.id.floatingBannerContainer;
            ConstraintLayout floatingBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatingBannerContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            FacegooIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView2 because the parameter rootView is the layout root. This is the
            // FrameLayout child with id rootView.
            FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            SafeArea toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // even after all seven lookups have succeeded.
            return new FragmentDiscoveryBinding((ConstraintLayout) rootView, floatingBanner,
                    floatingBannerContainer, indicator, refreshLayout, rootView2, scrollView,
                    toolbar);
        }
        // Only a break reaches this point. getResourceName expands the recorded id to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
