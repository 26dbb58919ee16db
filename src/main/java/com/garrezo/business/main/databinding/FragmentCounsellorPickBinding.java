/*
 * Binds the fragment_counsellor_pick layout, whose root is a ConstraintLayout. inflate builds the
 * tree, and bind collects two children by id plus the root itself, throwing a NullPointerException
 * that names the first id it cannot find. Its public rootView field is the layout root and is not
 * looked up as a child.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentCounsellorPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final LinearLayoutCompat llNoPick;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvProducts;

    private FragmentCounsellorPickBinding(@NonNull ConstraintLayout rootView_,
            @NonNull LinearLayoutCompat llNoPick, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvProducts) {
        this.rootView_ = rootView_;
        this.llNoPick = llNoPick;
        this.rootView = rootView;
        this.rvProducts = rvProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentCounsellorPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCounsellorPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching in the branch below, so bind always gets the layout root.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_counsellor_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCounsellorPickBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first failure: if llNoPick and rvProducts are both missing, the
        // message names only llNoPick.
        missingId: {
            id = R.id.llNoPick;
            LinearLayoutCompat llNoPick = ViewBindings.findChildViewById(rootView, id);
            if (llNoPick == null) {
                break missingId;
            }

            // There is no lookup here: the root is cast and reused, so the rootView field and
            // getRoot() return the same object. A root that is not a ConstraintLayout throws
            // ClassCastException at this point, before rvProducts is searched.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            return new FragmentCounsellorPickBinding((ConstraintLayout) rootView, llNoPick,
                    rootView2, rvProducts);
        }
        // id still holds the id of the failed lookup when control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
