/*
 * Binds the fragment_footer layout, whose ConstraintLayout root exposes one LinearLayout and one
 * TextView found by ID. bind checks llAboutQJ first and tvCallService second. It returns the
 * binding when both exist and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llAboutQJ;

    @NonNull
    public final TextView tvCallService;

    /**
     * Only bind calls this, and only after both lookups succeeded.
     */
    private FragmentFooterBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout llAboutQJ, @NonNull TextView tvCallService) {
        this.rootView = rootView;
        this.llAboutQJ = llAboutQJ;
        this.tvCallService = tvCallService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFooterBinding bind(@NonNull View rootView) {
        int id;
        // If llAboutQJ is absent, the block is left at once and tvCallService is never looked up,
        // so the message names llAboutQJ even when both views are missing.
        missingId: {
            id = R.id.llAboutQJ;
            LinearLayout llAboutQJ = ViewBindings.findChildViewById(rootView, id);
            if (llAboutQJ == null) {
                break missingId;
            }

            id = R.id.tvCallService;
            TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
            if (tvCallService == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new FragmentFooterBinding((ConstraintLayout) rootView, llAboutQJ, tvCallService);
        }
        // Converts the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
