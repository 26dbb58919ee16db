/*
 * Binds the banner card layout: a CardView root with an AutoScrollViewPager and a
 * FacegooIndicator, both project widget types. inflate builds the layout and passes its root to
 * bind, which requires both children and throws naming the first one that is missing.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;
import com.garrezo.insuarce.ui.AutoScrollViewPager;
import com.garrezo.insuarce.ui.FacegooIndicator;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoScrollViewPager banner;

  /**
   * Not a separate child: bind stores the root CardView here too, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FacegooIndicator indicator;

  private FragmentBannerBinding(@NonNull CardView rootView, @NonNull AutoScrollViewPager banner,
      @NonNull CardView cardView, @NonNull FacegooIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it when asked, so
    // bind gets the CardView and not the parent.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      AutoScrollViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This cast runs after banner is found but before indicator is checked, so a non-CardView
      // root throws ClassCastException even if indicator is also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.indicator;
      FacegooIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new FragmentBannerBinding((CardView) rootView, banner, cardView, indicator);
    }
    // Only reached through a break; with banner present and indicator absent, id holds
    // R.id.indicator and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
