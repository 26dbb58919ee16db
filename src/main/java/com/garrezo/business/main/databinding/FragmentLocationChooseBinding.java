/*
 * Binds the fragment_location_choose layout, a LinearLayoutCompat root with five text views and a
 * RecyclerView beneath it. inflate builds the view tree and passes its root to bind. bind looks up
 * all six children and returns a holder whose fields are final, but only when every one is found.
 * Otherwise it throws with the resource name of the first child it could not find.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentLocationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView areaTv;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatTextView cityTv;

  /**
   * Typed as plain TextView, unlike the four AppCompatTextView fields, so any TextView subclass
   * with ID confirmBtn satisfies the lookup.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final AppCompatTextView provinceTv;

  @NonNull
  public final RecyclerView rv;

  private FragmentLocationChooseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView areaTv, @NonNull AppCompatTextView cancelBtn,
      @NonNull AppCompatTextView cityTv, @NonNull TextView confirmBtn,
      @NonNull AppCompatTextView provinceTv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.cancelBtn = cancelBtn;
    this.cityTv = cityTv;
    this.confirmBtn = confirmBtn;
    this.provinceTv = provinceTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent is applied by addView afterwards so bind
    // receives this layout's root rather than the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Children are checked in the order areaTv, cancelBtn, cityTv, confirmBtn, provinceTv, rv,
    // with id holding the one being tried. So if cityTv and rv are both missing, the exception
    // names cityTv.
    missingId: {
      id = R.id.areaTv;
      AppCompatTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cityTv;
      AppCompatTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.provinceTv;
      AppCompatTextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root cast here fails with
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentLocationChooseBinding((LinearLayoutCompat) rootView, areaTv, cancelBtn,
          cityTv, confirmBtn, provinceTv, rv);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
