/*
 * Wraps the list_item_conflict_header layout, whose root is a single TextView, so bind does no
 * child lookups. It casts the root and stores it as both rootView and txtHeaderText, so writing
 * text through either field changes the same view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemConflictHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtHeaderText;

  private ListItemConflictHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView txtHeaderText) {
    this.rootView = rootView;
    this.txtHeaderText = txtHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConflictHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConflictHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater only borrows its layout params; attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_conflict_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConflictHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView; the same reference fills
    // both constructor arguments.
    TextView textView = (TextView) rootView;

    return new ListItemConflictHeaderBinding((TextView) rootView, textView);
  }
}
