/*
 * Binds the views of the fragment_discovery_child2 layout to typed fields, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up seven views by ID under a FrameLayout root. It either builds a binding holding all
 * seven or throws, naming the first ID it could not find. Once built, the fields are final, so the
 * binding keeps pointing at the same view objects for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;

public final class FragmentDiscoveryChild2Binding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the view it receives to FrameLayout,
     * so a layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoScrollViewPager floatingBanner;

    @NonNull
    public final ConstraintLayout floatingBannerContainer;

    @NonNull
    public final FacegooIndicator indicator;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatImageView stateImage;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final LinearLayout stateView;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the seven
     * views is null.
     */
    private FragmentDiscoveryChild2Binding(@NonNull FrameLayout rootView,
                                           @NonNull AutoScrollViewPager floatingBanner,
                                           @NonNull ConstraintLayout floatingBannerContainer,
                                           @NonNull FacegooIndicator indicator, @NonNull RecyclerView rv,
                                           @NonNull AppCompatImageView stateImage, @NonNull TextView stateText,
                                           @NonNull LinearLayout stateView) {
        this.rootView = rootView;
        this.floatingBanner = floatingBanner;
        this.floatingBannerContainer = floatingBannerContainer;
        this.indicator = indicator;
        this.rv = rv;
        this.stateImage = stateImage;
        this.stateText = stateText;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoveryChild2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build LayoutParams, so the
        // root's own layout width and height attributes are not applied until it is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoveryChild2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflation always passes false for attachment and adds the root by hand afterwards.
        // parent is still given so the inflater can build layout parameters for the root. If
        // attachToParent is true, parent must not be null, or the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_discovery_child2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoveryChild2Binding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up, so that when a lookup fails the code
        // after the block can report which one was missing.
        int id;
        // Each lookup that returns null breaks out of this labelled block, skipping the
        // constructor call and falling through to the exception. Lookups run in field order, so
        // only the first missing view is reported. For example, if both indicator and rv were
        // absent, the message would name indicator and rv would never be searched for.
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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.stateImage;
            AppCompatImageView stateImage = ViewBindings.findChildViewById(rootView, id);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.stateText;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.stateView;
            LinearLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new FragmentDiscoveryChild2Binding((FrameLayout) rootView, floatingBanner,
                    floatingBannerContainer, indicator, rv, stateImage, stateText, stateView);
        }
        // getResourceName turns the numeric ID into its full package:type/name form, so the
        // message shows a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
