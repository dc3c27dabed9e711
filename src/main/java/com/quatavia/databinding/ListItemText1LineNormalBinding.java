/*
 * Wraps the list_item_text_1_line_normal layout, whose root is itself a single TextView, so
 * rootView and txtSingleTextLabel refer to the same object. inflate hands off to bind, which does
 * no ID lookups and only checks and casts the given view.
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

public final class ListItemText1LineNormalBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSingleTextLabel;

  private ListItemText1LineNormalBinding(@NonNull TextView rootView,
      @NonNull TextView txtSingleTextLabel) {
    this.rootView = rootView;
    this.txtSingleTextLabel = txtSingleTextLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemText1LineNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemText1LineNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_text_1_line_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemText1LineNormalBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is on the root itself. A null root is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the label are one view, so a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView txtSingleTextLabel = (TextView) rootView;

    return new ListItemText1LineNormalBinding((TextView) rootView, txtSingleTextLabel);
  }
}
