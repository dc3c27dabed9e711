/*
 * Binds the list_item_observation_doc layout, a ConstraintLayout root with three text views. The
 * inflate overloads build the tree and hand it to bind, which looks up the three children by ID in
 * order before calling the private constructor. A missing child ends in an exception naming its ID
 * rather than a partly filled binding.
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

public final class ListItemObservationDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDocElement;

  @NonNull
  public final TextView txtDocTitle;

  private ListItemObservationDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtDocElement, @NonNull TextView txtDocTitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtDocElement = txtDocElement;
    this.txtDocTitle = txtDocTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObservationDocBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObservationDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_observation_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObservationDocBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order txt_content, txt_doc_element, txt_doc_title decides which ID the message names;
      // for example, if only txt_doc_title is present, txt_content is reported.
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_doc_element;
      TextView txtDocElement = rootView.findViewById(id);
      if (txtDocElement == null) {
        break missingId;
      }

      id = R.id.txt_doc_title;
      TextView txtDocTitle = rootView.findViewById(id);
      if (txtDocTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ListItemObservationDocBinding((ConstraintLayout) rootView, txtContent,
          txtDocElement, txtDocTitle);
    }
    // Reached only through a break; getResourceName expands the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
