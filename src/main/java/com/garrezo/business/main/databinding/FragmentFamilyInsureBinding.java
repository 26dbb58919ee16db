/*
 * Binds the fragment_family_insure layout: a LinearLayout root holding a FrameLayout container, a
 * tab row and three AppCompatTextView views. inflate creates the view tree detached and passes it
 * to bind. bind looks up each child by ID in a fixed order and constructs the binding only when
 * all five exist. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentFamilyInsureBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so that must be the layout's
     * root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final AppCompatTextView tvMyConsumer;

    @NonNull
    public final AppCompatTextView tvQuestion;

    @NonNull
    public final AppCompatTextView tvRecommendTip;

    private FragmentFamilyInsureBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout container,
                                        @NonNull LinearLayout tabContainer,
                                        @NonNull AppCompatTextView tvMyConsumer,
                                        @NonNull AppCompatTextView tvQuestion,
                                        @NonNull AppCompatTextView tvRecommendTip) {
        this.rootView = rootView;
        this.container = container;
        this.tabContainer = tabContainer;
        this.tvMyConsumer = tvMyConsumer;
        this.tvQuestion = tvQuestion;
        this.tvRecommendTip = tvRecommendTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamilyInsureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyInsureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent, when present, only supplies layout parameters. The root is added to it below
        // only if attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_family_insure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyInsureBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the code after this block, with id still holding the ID just
        // tried. The constructor therefore never sees a null child.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tvMyConsumer;
            AppCompatTextView tvMyConsumer = ViewBindings.findChildViewById(rootView, id);
            if (tvMyConsumer == null) {
                break missingId;
            }

            // The ID uses the underscore spelling tv_question while the field is camel case, so
            // searching the layout for the field name will not find this view.
            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tvRecommendTip;
            AppCompatTextView tvRecommendTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTip == null) {
                break missingId;
            }

            // All five children were found by this point. The cast requires the root to be a
            // LinearLayout.
            return new FragmentFamilyInsureBinding((LinearLayout) rootView, container, tabContainer,
                    tvMyConsumer, tvQuestion, tvRecommendTip);
        }
        // Builds the error text from the resource name of the ID that failed. For example, if
        // tabContainer is absent, the message ends with that ID's package:id/tabContainer name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
