/*
 * Binds the fragment_images layout, whose root LinearLayout is the single exposed view, so bind
 * performs only a null check and casts.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.business.main.R;

public final class FragmentImagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, so views added here sit directly under getRoot.
     */
    @NonNull
    public final LinearLayout imageContainer;

    private FragmentImagesBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout imageContainer) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the detached root is added
        // to it by hand.
        View root = inflater.inflate(R.layout.fragment_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagesBinding bind(@NonNull View rootView) {
        // Rejects a null root with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout imageContainer = (LinearLayout) rootView;

        return new FragmentImagesBinding((LinearLayout) rootView, imageContainer);
    }
}
