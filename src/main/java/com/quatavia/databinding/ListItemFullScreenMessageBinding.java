/*
 * Binds the list_item_full_screen_message layout, whose root is a single TextView that also serves
 * as txtSingleTextLabel. inflate creates the view and passes it to bind. Since there are no child
 * lookups, bind only checks for null and casts.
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

import java.util.Objects;

public final class ListItemFullScreenMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView as rootView, exposed under a second name.
   */
  @NonNull
  public final TextView txtSingleTextLabel;

  private ListItemFullScreenMessageBinding(@NonNull TextView rootView,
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
  public static ListItemFullScreenMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFullScreenMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. addView attaches the view
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_full_screen_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFullScreenMessageBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the cast below is reached.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a TextView throws ClassCastException here.
    TextView txtSingleTextLabel = (TextView) rootView;

    return new ListItemFullScreenMessageBinding((TextView) rootView, txtSingleTextLabel);
  }
}
