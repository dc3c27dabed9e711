/*
 * Binds a list item whose ConstraintLayout root also serves as the background field and contains a
 * ViewStatusWithCheckmark and a subtitle TextView. inflate creates the tree and calls bind. bind
 * casts the root, looks up the two children by id, and throws a NullPointerException naming the
 * first one that is absent.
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
import com.quatavia.views.ViewStatusWithCheckmark;

public final class ListItemStatus2LinesTextInBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ViewStatusWithCheckmark statusViewWithCheckMark;

  @NonNull
  public final TextView txtSubtitle;

  private ListItemStatus2LinesTextInBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background,
      @NonNull ViewStatusWithCheckmark statusViewWithCheckMark, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.background = background;
    this.statusViewWithCheckMark = statusViewWithCheckMark;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatus2LinesTextInBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatus2LinesTextInBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is passed to bind; it is
    // attached by hand afterwards if asked.
    View root = inflater.inflate(R.layout.list_item_status_2_lines_text_in_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatus2LinesTextInBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException at once rather than a missing-id error. background and rootView end up
      // as the same object.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // From here on, id tracks the lookup in progress, so a break leaves it set to the id of the
      // absent view.
      id = R.id.status_view_with_check_mark;
      ViewStatusWithCheckmark statusViewWithCheckMark = rootView.findViewById(id);
      if (statusViewWithCheckMark == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new ListItemStatus2LinesTextInBoxBinding((ConstraintLayout) rootView, background,
          statusViewWithCheckMark, txtSubtitle);
    }
    // For example, if status_view_with_check_mark is found but txt_subtitle is not, id is
    // R.id.txt_subtitle and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
