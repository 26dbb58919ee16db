/*
 * Binds the fragment_home layout. Its ConstraintLayout root holds a refreshable scroll area,
 * banner views, a header, and a live-card group with image, text and animation views. inflate
 * builds the tree detached and hands it to bind, which looks up thirteen required descendants by
 * ID and uses the root itself for one more field. The naming needs care: getRoot returns
 * rootView_, the public field root refers to that same root object, and the public field rootView
 * is a separate FrameLayout found by the ID rootView. A missing ID ends bind with a
 * NullPointerException naming that ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.SafeArea;
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout;
import com.garrezo.insurance.common.view.shadow.ShadowLayout;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. The trailing underscore keeps it apart from the public
     * rootView field, which holds a child FrameLayout.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final LinearLayout adBanner;

    @NonNull
    public final ShadowLayout clLiveCard;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView dflContent;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View emptyBanner;

    @NonNull
    public final SafeArea header2;

    @NonNull
    public final AppCompatImageView ivLiveClose;

    @NonNull
    public final AppCompatImageView ivLivePic;

    @NonNull
    public final LottieAnimationView lavLive;

    @NonNull
    public final DefaultRefreshLayout refreshLayout;

    /**
     * The same object as rootView_ and getRoot, exposed publicly under this name. It is not a
     * separate view found by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A child FrameLayout found by the ID rootView, not the layout's root. Use getRoot or root to
     * reach the root.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvLiveNum;

    @NonNull
    public final AppCompatTextView tvLiveTitle;

    /**
     * Argument order must match the call at the end of bind. Here rootView_ receives the layout
     * root and rootView receives the child FrameLayout, the reverse of what those local names mean
     * inside bind.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView_, @NonNull LinearLayout adBanner,
                                @NonNull ShadowLayout clLiveCard, @NonNull LinearLayout container,
                                @NonNull NestedScrollView dflContent, @NonNull View emptyBanner,
                                @NonNull SafeArea header2, @NonNull AppCompatImageView ivLiveClose,
                                @NonNull AppCompatImageView ivLivePic, @NonNull LottieAnimationView lavLive,
                                @NonNull DefaultRefreshLayout refreshLayout, @NonNull ConstraintLayout root,
                                @NonNull FrameLayout rootView, @NonNull AppCompatTextView tvLiveNum,
                                @NonNull AppCompatTextView tvLiveTitle) {
        this.rootView_ = rootView_;
        this.adBanner = adBanner;
        this.clLiveCard = clLiveCard;
        this.container = container;
        this.dflContent = dflContent;
        this.emptyBanner = emptyBanner;
        this.header2 = header2;
        this.ivLiveClose = ivLiveClose;
        this.ivLivePic = ivLivePic;
        this.lavLive = lavLive;
        this.refreshLayout = refreshLayout;
        this.root = root;
        this.rootView = rootView;
        this.tvLiveNum = tvLiveNum;
        this.tvLiveTitle = tvLiveTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, then added to parent only when attachToParent is true. In
        // that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block, with id still holding the ID that failed.
        // Checks run in the listed order, so if adBanner and header2 were both absent, only
        // adBanner would be reported.
        missingId: {
            id = R.id.adBanner;
            LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.clLiveCard;
            ShadowLayout clLiveCard = ViewBindings.findChildViewById(rootView, id);
            if (clLiveCard == null) {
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

            id = R.id.emptyBanner;
            View emptyBanner = ViewBindings.findChildViewById(rootView, id);
            if (emptyBanner == null) {
                break missingId;
            }

            id = R.id.header2;
            SafeArea header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.ivLiveClose;
            AppCompatImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveClose == null) {
                break missingId;
            }

            id = R.id.ivLivePic;
            AppCompatImageView ivLivePic = ViewBindings.findChildViewById(rootView, id);
            if (ivLivePic == null) {
                break missingId;
            }

            id = R.id.lavLive;
            LottieAnimationView lavLive = ViewBindings.findChildViewById(rootView, id);
            if (lavLive == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            DefaultRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after the ten earlier lookups have already succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Inside bind, the local rootView_ is this child FrameLayout, while rootView is the
            // method's root parameter. In the constructor and fields, the two names mean the
            // opposite.
            id = R.id.rootView;
            FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.tvLiveNum;
            AppCompatTextView tvLiveNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNum == null) {
                break missingId;
            }

            id = R.id.tvLiveTitle;
            AppCompatTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTitle == null) {
                break missingId;
            }

            // The first argument and root are both the layout root. The local rootView_, the child
            // FrameLayout, lands in the public rootView field.
            return new FragmentHomeBinding((ConstraintLayout) rootView, adBanner, clLiveCard, container,
                    dflContent, emptyBanner, header2, ivLiveClose, ivLivePic, lavLive, refreshLayout, root,
                    rootView_, tvLiveNum, tvLiveTitle);
        }
        // Turns the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
