/*
 * Binds the fragment_inner_video layout under a ConstraintLayout root. It exposes a video player
 * view, a cover image, play, pause and voice controls, a progress bar and a CommentTextSwitcher.
 * inflate creates the view tree unattached and passes it to bind. bind resolves seven required
 * views by ID in declaration order, then either returns a binding holding them all or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.business.main.home.widget.CommentTextSwitcher;
import com.garrezo.videoplayer.player.VideoPlayerView;

public final class FragmentInnerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    /**
     * Declared as plain View, unlike playBtn, so code using it gets only View methods unless it
     * casts.
     */
    @NonNull
    public final View pauseBtn;

    @NonNull
    public final AppCompatImageView playBtn;

    @NonNull
    public final VideoPlayerView playerView;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final CommentTextSwitcher textSwitcher;

    @NonNull
    public final AppCompatImageView voiceBtn;

    /**
     * Private, so instances come only from bind after every lookup has returned a view.
     */
    private FragmentInnerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
                                      @NonNull View pauseBtn, @NonNull AppCompatImageView playBtn,
                                      @NonNull VideoPlayerView playerView, @NonNull ProgressBar progressbar,
                                      @NonNull CommentTextSwitcher textSwitcher,
                                      @NonNull AppCompatImageView voiceBtn) {
        this.rootView = rootView;
        this.cover = cover;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.playerView = playerView;
        this.progressbar = progressbar;
        this.textSwitcher = textSwitcher;
        this.voiceBtn = voiceBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInnerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInnerVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true. In
        // that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_inner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInnerVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks from this block to the error path below, with id still holding
        // the failing ID. For instance, with playerView absent, cover, pauseBtn and playBtn are
        // found first. The break then reports playerView, and the lookups for progressbar,
        // textSwitcher and voiceBtn never run.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.pauseBtn;
            View pauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pauseBtn == null) {
                break missingId;
            }

            id = R.id.playBtn;
            AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.playerView;
            VideoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.textSwitcher;
            CommentTextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }

            id = R.id.voiceBtn;
            AppCompatImageView voiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (voiceBtn == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new FragmentInnerVideoBinding((ConstraintLayout) rootView, cover, pauseBtn, playBtn,
                    playerView, progressbar, textSwitcher, voiceBtn);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
