/*
 * Holds the root ConstraintLayout of the fragment_child_linking_start layout, which exposes no
 * id-bound child views. Both inflate overloads end in bind, which rejects a null root and casts it
 * before wrapping it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentChildLinkingStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentChildLinkingStartBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildLinkingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildLinkingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching, when asked for, is done by the next lines, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_child_linking_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildLinkingStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChildLinkingStartBinding((ConstraintLayout) rootView);
  }
}
