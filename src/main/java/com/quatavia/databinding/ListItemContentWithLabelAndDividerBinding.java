/*
 * Wraps the list_item_content_with_label_and_divider layout, giving callers typed access to a
 * content text, its title text and a divider. Inflation passes the root to bind, which checks the
 * three children by id. contentHolder is not a separate child: it is the root itself, so
 * contentHolder and getRoot return the same ConstraintLayout.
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

public final class ListItemContentWithLabelAndDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final View viewDivider;

  private ListItemContentWithLabelAndDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHolder, @NonNull TextView txtContent,
      @NonNull TextView txtContentTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.txtContent = txtContent;
    this.txtContentTitle = txtContentTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentWithLabelAndDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentWithLabelAndDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_content_with_label_and_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentWithLabelAndDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentHolder takes the root directly with no id lookup, so it can never be reported
      // missing; a root that is not a ConstraintLayout fails here with a ClassCastException before
      // any child is checked.
      ConstraintLayout contentHolder = (ConstraintLayout) rootView;

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = rootView.findViewById(id);
      if (txtContentTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemContentWithLabelAndDividerBinding((ConstraintLayout) rootView,
          contentHolder, txtContent, txtContentTitle, viewDivider);
    }
    // id still holds the last id tried, so a layout without txt_content_title produces the message
    // for that id without looking further.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
