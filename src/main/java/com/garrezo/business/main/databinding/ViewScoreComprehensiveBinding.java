/*
 * Binds the comprehensive score layout, exposing a rating bar and a text view for the average
 * score beside their LinearLayoutCompat root. The two inflate overloads differ only in whether a
 * parent is supplied. Both end in bind, which looks up both views and throws when either is
 * absent, so a binding either holds both views or is never created.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class ViewScoreComprehensiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatRatingBar arbAvrScore;

  @NonNull
  public final AppCompatTextView atvAvrScore;

  private ViewScoreComprehensiveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatRatingBar arbAvrScore, @NonNull AppCompatTextView atvAvrScore) {
    this.rootView = rootView;
    this.arbAvrScore = arbAvrScore;
    this.atvAvrScore = atvAvrScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the inflater only uses the parent for layout
    // parameters. Passing true with a null parent breaks at addView.
    View root = inflater.inflate(R.layout.view_score_comprehensive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreComprehensiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // arbAvrScore is checked before atvAvrScore, so if both are missing the error names
    // arbAvrScore.
    missingId: {
      id = R.id.arbAvrScore;
      AppCompatRatingBar arbAvrScore = ViewBindings.findChildViewById(rootView, id);
      if (arbAvrScore == null) {
        break missingId;
      }

      id = R.id.atvAvrScore;
      AppCompatTextView atvAvrScore = ViewBindings.findChildViewById(rootView, id);
      if (atvAvrScore == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with a ClassCastException.
      return new ViewScoreComprehensiveBinding((LinearLayoutCompat) rootView, arbAvrScore,
          atvAvrScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
