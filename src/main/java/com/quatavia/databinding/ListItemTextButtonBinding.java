/*
 * Exposes the single TextView txt_button inside the list_item_text_button layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout detached, optionally add it to the
 * parent, then pass the root to bind. bind finds the button by ID and throws, naming the ID, if it
 * is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemTextButtonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtButton;

  private ListItemTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtButton) {
    this.rootView = rootView;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to the inflater, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextButtonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Even with a single lookup, the labelled block gives one exit path: break skips the return
    // and falls through to building the error from id.
    missingId: {
      id = R.id.txt_button;
      TextView txtButton = rootView.findViewById(id);
      if (txtButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemTextButtonBinding((ConstraintLayout) rootView, txtButton);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
