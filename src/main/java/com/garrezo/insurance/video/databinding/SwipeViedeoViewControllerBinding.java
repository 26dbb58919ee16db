/*
 * Binds the swipe_viedeo_view_controller layout: a FrameLayout root plus seven required children,
 * among them a LottieAnimationView, an AppCompatSeekBar and several text and image views. Either
 * inflate overload inflates the tree and hands it to bind. bind looks the children up in a fixed
 * order, throws on the first one missing, and otherwise builds a binding with every field set. The
 * fields are final, so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrezo.insurance.video.R;

/**
 * swipe_viedeo_view_controller.xml,点播视频播放控制器
 */
public final class SwipeViedeoViewControllerBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the root to it; getRoot returns this narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView curTimeTv;

  @NonNull
  public final AppCompatImageView ivThumb;

  /**
   * Typed as LottieAnimationView, so bind fails with ClassCastException if the view under
   * R.id.loading is some other class.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final AppCompatSeekBar seekBarSwipe;

  @NonNull
  public final AppCompatTextView totalTimeTv;

  @NonNull
  public final TextView tvVideoTime;

  private SwipeViedeoViewControllerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView curTimeTv, @NonNull AppCompatImageView ivThumb,
      @NonNull LottieAnimationView loading, @NonNull AppCompatImageView playBtn,
      @NonNull AppCompatSeekBar seekBarSwipe, @NonNull AppCompatTextView totalTimeTv,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.curTimeTv = curTimeTv;
    this.ivThumb = ivThumb;
    this.loading = loading;
    this.playBtn = playBtn;
    this.seekBarSwipe = seekBarSwipe;
    this.totalTimeTv = totalTimeTv;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeViedeoViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeViedeoViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_viedeo_view_controller, parent, false);
    // Done after inflation because inflate was told not to attach; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeViedeoViewControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order decides which ID the exception names: with both seekBarSwipe and tvVideoTime
      // missing, the break happens at seekBarSwipe, the fifth lookup, and tvVideoTime is never
      // checked.
      id = R.id.curTimeTv;
      AppCompatTextView curTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (curTimeTv == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playBtn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekBarSwipe;
      AppCompatSeekBar seekBarSwipe = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSwipe == null) {
        break missingId;
      }

      id = R.id.totalTimeTv;
      AppCompatTextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // All seven children are non-null here; the root cast to FrameLayout is the last check.
      return new SwipeViedeoViewControllerBinding((FrameLayout) rootView, curTimeTv, ivThumb,
          loading, playBtn, seekBarSwipe, totalTimeTv, tvVideoTime);
    }
    // Uses rootView's resources to turn id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
