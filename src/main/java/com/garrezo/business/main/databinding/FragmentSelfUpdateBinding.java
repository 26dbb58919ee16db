/*
 * Gives typed access to the views of the fragment_self_update layout. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up twelve views by id under the root and hands them, with the root, to
 * the private constructor. The resulting object holds only final references, so each newly
 * inflated tree needs a new binding.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentSelfUpdateBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot,
   * which narrows the ViewBinding return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * The three guidelines are each bound on their own id, and bind fails if any one of them is
   * absent from the layout, even though this class never reads them.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline bottomGuide2;

  @NonNull
  public final Guideline bottomGuide3;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView installBtn;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat progressContainer;

  @NonNull
  public final TextView updateBtn;

  @NonNull
  public final TextView verLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under rootView.
   */
  private FragmentSelfUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bg, @NonNull Guideline bottomGuide,
      @NonNull Guideline bottomGuide2, @NonNull Guideline bottomGuide3,
      @NonNull ImageView closeIv, @NonNull TextView content, @NonNull TextView installBtn,
      @NonNull TextView label, @NonNull ProgressBar progress,
      @NonNull LinearLayoutCompat progressContainer, @NonNull TextView updateBtn,
      @NonNull TextView verLabel) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomGuide = bottomGuide;
    this.bottomGuide2 = bottomGuide2;
    this.bottomGuide3 = bottomGuide3;
    this.closeIv = closeIv;
    this.content = content;
    this.installBtn = installBtn;
    this.label = label;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.updateBtn = updateBtn;
    this.verLabel = verLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root and
   * gives it no layout params from a container.
   */
  @NonNull
  public static FragmentSelfUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from its attributes.
    // Attaching is a separate addView call, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_self_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSelfUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that failed. The
    // checks run in alphabetical order of id name: if label and verLabel are both absent, label is
    // the one reported.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of taking the missing-id path.
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.bottomGuide2;
      Guideline bottomGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide2 == null) {
        break missingId;
      }

      id = R.id.bottomGuide3;
      Guideline bottomGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide3 == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.installBtn;
      TextView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayoutCompat progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.verLabel;
      TextView verLabel = ViewBindings.findChildViewById(rootView, id);
      if (verLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayoutCompat. Any other root fails here
      // with ClassCastException, and only after all twelve lookups have succeeded.
      return new FragmentSelfUpdateBinding((LinearLayoutCompat) rootView, bg, bottomGuide,
          bottomGuide2, bottomGuide3, closeIv, content, installBtn, label, progress,
          progressContainer, updateBtn, verLabel);
    }
    // getResourceName gives the full package:type/name form. If closeIv is the first view missing,
    // the message ends in id/closeIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
