/*
 * Binds the fragment_discovery2 layout, whose root is a ConstraintLayout, to eight typed child
 * views. inflate creates the tree from the layout and passes the bare root to bind. bind searches
 * for each child by id in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set only once, so callers can use them directly for as long as the binding lives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentDiscovery2Binding implements ViewBinding {
    /**
     * Returned by getRoot. The public rootView field below is a separate FrameLayout child that
     * has the id rootView.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final DefaultRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout tabContainer;

    /**
     * bind casts the lookup result to SafeArea when it assigns it, so a view of another class with
     * id titleTv throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final SafeArea titleTv;

    @NonNull
    public final TextView titleTv2;

    @NonNull
    public final ViewPager viewpager;

    private FragmentDiscovery2Binding(@NonNull ConstraintLayout rootView_,
            @NonNull AppBarLayout appbar, @NonNull DefaultRefreshLayout refreshLayout,
            @NonNull FrameLayout rootView, @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout tabContainer, @NonNull SafeArea titleTv,
            @NonNull TextView titleTv2, @NonNull ViewPager viewpager) {
        this.rootView_ = rootView_;
        this.appbar = appbar;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tabContainer = tabContainer;
        this.titleTv = titleTv;
        this.titleTv2 = titleTv2;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentDiscovery2Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscovery2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the inflater returns the layout root rather than the parent.
        // Attaching happens by hand below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_discovery2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscovery2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run from appbar through viewpager, in field order. With scrollView and viewpager
        // both absent, id stops at scrollView, so that is the name in the message.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView2 to avoid clashing with the root parameter. This is the child with id
            // rootView.
            FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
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

            id = R.id.titleTv;
            SafeArea titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.titleTv2;
            TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
            if (titleTv2 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // after all eight lookups have succeeded.
            return new FragmentDiscovery2Binding((ConstraintLayout) rootView, appbar, refreshLayout,
                    rootView2, scrollView, tabContainer, titleTv, titleTv2, viewpager);
        }
        // Only a break reaches this point. id holds the lookup that failed, and getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
