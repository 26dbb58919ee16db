/*
 * Binds the chat fragment layout rooted in a ConstraintLayout: a text input, a bottom LinearLayout
 * and a RecyclerView. inflate builds the layout and passes its root to bind. bind finds all three
 * children by id or throws a NullPointerException that names the first one missing. The binding
 * only holds the view references; adapters, listeners and input handling are set up elsewhere.
 */
package com.garrezo.business.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.business.main.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llChatBottom;

  @NonNull
  public final RecyclerView rvCounsellor;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llChatBottom, @NonNull RecyclerView rvCounsellor) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llChatBottom = llChatBottom;
    this.rvCounsellor = rvCounsellor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView below, so bind
    // receives this layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_chat_bottom;
      LinearLayout llChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChatBottom == null) {
        break missingId;
      }

      id = R.id.rvCounsellor;
      RecyclerView rvCounsellor = ViewBindings.findChildViewById(rootView, id);
      if (rvCounsellor == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new FragmentChatBinding((ConstraintLayout) rootView, etInput, llChatBottom,
          rvCounsellor);
    }
    // For example, if et_input exists but ll_chat_bottom does not, id still holds
    // R.id.ll_chat_bottom here, and rvCounsellor is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
