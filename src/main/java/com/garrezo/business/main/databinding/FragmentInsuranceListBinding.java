/*
 * Binds the fragment_insurance_list layout: a LinearLayout root with a LinearLayout
 * productContainer and a TextView tvMore. bind requires both children and returns the binding, or
 * throws a NullPointerException naming the first ID it did not find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentInsuranceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout productContainer;

    @NonNull
    public final TextView tvMore;

    /**
     * Private, so every instance comes from bind with both children already checked as non-null.
     */
    private FragmentInsuranceListBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout productContainer, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.productContainer = productContainer;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. The root is added to it below only when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_insurance_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsuranceListBinding bind(@NonNull View rootView) {
        int id;
        // A missing productContainer breaks out before tvMore is searched for, so the message
        // names productContainer even when both views are absent.
        missingId: {
            id = R.id.productContainer;
            LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
            if (productContainer == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new FragmentInsuranceListBinding((LinearLayout) rootView, productContainer, tvMore);
        }
        // getResourceName turns the numeric ID held in id into a readable package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
