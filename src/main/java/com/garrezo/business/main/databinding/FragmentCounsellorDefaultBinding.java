/*
 * Binds the fragment_counsellor_default layout to typed fields, so callers reach its views without
 * looking them up by id. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds nine child views by id and hands them, with the root, to the private
 * constructor. The result holds only final references, so an id that is dropped or renamed in the
 * layout shows up as an exception from bind, not as a later null. The layout root must be a
 * LinearLayout.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;

public final class FragmentCounsellorDefaultBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is a different object from the public
     * rootView field, which is the FrameLayout child whose id is rootView.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final AppCompatImageView aivBanner;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView dflContent;

    @NonNull
    public final DefaultRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvCounsellor;

    @NonNull
    public final RecyclerView rvQuestions;

    @NonNull
    public final SafeArea safe;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the tree.
     */
    private FragmentCounsellorDefaultBinding(@NonNull LinearLayout rootView_,
            @NonNull AppCompatImageView aivBanner, @NonNull LinearLayout container,
            @NonNull NestedScrollView dflContent, @NonNull DefaultRefreshLayout refreshLayout,
            @NonNull FrameLayout rootView, @NonNull RecyclerView rvCounsellor,
            @NonNull RecyclerView rvQuestions, @NonNull SafeArea safe, @NonNull TextView title) {
        this.rootView_ = rootView_;
        this.aivBanner = aivBanner;
        this.container = container;
        this.dflContent = dflContent;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.rvCounsellor = rvCounsellor;
        this.rvQuestions = rvQuestions;
        this.safe = safe;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentCounsellorDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and stays detached
        // until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCounsellorDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the branch below, so the inflater returns the layout root itself
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_counsellor_default, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCounsellorDefaultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the view
        // that was not found. The order of the lookups decides which id is reported when several
        // are missing: with both safe and title absent, the message names safe.
        missingId: {
            id = R.id.aivBanner;
            AppCompatImageView aivBanner = ViewBindings.findChildViewById(rootView, id);
            if (aivBanner == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dflContent;
            NestedScrollView dflContent = ViewBindings.findChildViewById(rootView, id);
            if (dflContent == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named rootView2 because the parameter rootView already holds the layout root. This
            // is the child with id rootView, not the root.
            FrameLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.rvCounsellor;
            RecyclerView rvCounsellor = ViewBindings.findChildViewById(rootView, id);
            if (rvCounsellor == null) {
                break missingId;
            }

            id = R.id.rvQuestions;
            RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestions == null) {
                break missingId;
            }

            id = R.id.safe;
            SafeArea safe = ViewBindings.findChildViewById(rootView, id);
            if (safe == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // when all nine children were found.
            return new FragmentCounsellorDefaultBinding((LinearLayout) rootView, aivBanner,
                    container, dflContent, refreshLayout, rootView2, rvCounsellor, rvQuestions,
                    safe, title);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
