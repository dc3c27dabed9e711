/*
 * Binds a ConstraintLayout that holds one TextView, txtContent, and also exposes the root as
 * container. inflate builds list_item_educate_doc_content and optionally attaches it, and bind
 * finds the text view by ID and throws with its resource name if it is absent.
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

/**
 * A view binding class for the layout list_item_educate_doc_content.xml
 */
public final class ListItemEducateDocContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView txtContent;

  private ListItemEducateDocContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.container = container;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateDocContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateDocContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below attaches it when asked, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_educate_doc_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateDocContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so no lookup is needed. A root of another type throws
      // ClassCastException before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This is the only lookup, so it is the only ID the error path can ever report.
      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      return new ListItemEducateDocContentBinding((ConstraintLayout) rootView, container,
          txtContent);
    }
    // For example, a layout without the text view produces a message ending in id/txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
