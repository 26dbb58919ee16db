/*
 * Binds the view_live_room_like layout, which is inflated straight into a caller-supplied parent.
 * inflate adds the layout's views to parent and then binds parent itself, so getRoot returns the
 * caller's ViewGroup. praiseLayout is the one required child, found beneath that parent.
 */
package com.garrezo.insurance.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.insurance.video.R;
import com.garrezo.insurance.video.live.ui.view.heart.HeartHonorLayout;

import java.util.Objects;

/**
 * 直播间点赞整体布局
 */
public final class ViewLiveRoomLikeBinding implements ViewBinding {
  /**
   * Plain View, since bind keeps whatever view it is given with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeartHonorLayout praiseLayout;

  private ViewLiveRoomLikeBinding(@NonNull View rootView,
      @NonNull HeartHonorLayout praiseLayout) {
    this.rootView = rootView;
    this.praiseLayout = praiseLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent"; there is no overload that works without
    // one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind is then run on
    // parent rather than on the returned view.
    inflater.inflate(R.layout.view_live_room_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveRoomLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.praise_layout;
      HeartHonorLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      return new ViewLiveRoomLikeBinding(rootView, praiseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
