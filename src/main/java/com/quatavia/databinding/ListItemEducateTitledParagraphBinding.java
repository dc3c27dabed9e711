/*
 * Binds the views of the list_item_educate_titled_paragraph layout to typed fields, so callers can
 * reach the title, the paragraph text and the barrier without doing their own lookups. Both
 * inflate methods build the view tree and pass it to bind. bind can also wrap a tree that was
 * inflated elsewhere: it looks up each required child by id and then builds the holder, whose
 * references are final.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemEducateTitledParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtParagraphContent;

  @NonNull
  public final TextView txtParagraphTitle;

  private ListItemEducateTitledParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout container,
      @NonNull TextView txtParagraphContent, @NonNull TextView txtParagraphTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.txtParagraphContent = txtParagraphContent;
    this.txtParagraphTitle = txtParagraphTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateTitledParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateTitledParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the addView below does the attaching. This means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_educate_titled_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateTitledParagraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // The root stands in for the container, so there is no id check here. A root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txt_paragraph_content;
      TextView txtParagraphContent = rootView.findViewById(id);
      if (txtParagraphContent == null) {
        break missingId;
      }

      id = R.id.txt_paragraph_title;
      TextView txtParagraphTitle = rootView.findViewById(id);
      if (txtParagraphTitle == null) {
        break missingId;
      }

      return new ListItemEducateTitledParagraphBinding((ConstraintLayout) rootView, barrier,
          container, txtParagraphContent, txtParagraphTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/txt_paragraph_content,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
