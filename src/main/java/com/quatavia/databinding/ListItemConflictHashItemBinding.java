/*
 * Inflates or wraps the list_item_conflict_hash_item layout, exposing two TextViews, a Barrier and
 * a Guideline under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up bottom_barrier, txt_title, txt_value and width_guideline in that order and throws an
 * exception naming the first missing one, so a returned binding has all four views set and never
 * changes them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemConflictHashItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBarrier and widthGuideline carry no content, but they are exposed and required like the
   * text fields, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final Guideline widthGuideline;

  private ListItemConflictHashItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView txtTitle, @NonNull TextView txtValue,
      @NonNull Guideline widthGuideline) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
    this.widthGuideline = widthGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConflictHashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConflictHashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; only the addView below attaches, and only
    // when attachToParent is true and a parent is given.
    View root = inflater.inflate(R.layout.list_item_conflict_hash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConflictHashItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits with id still holding the failed lookup, which the error path below turns
    // into a readable name.
    missingId: {
      // The barrier comes first, so when it and a text view are both absent, only bottom_barrier
      // is reported.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = (TextView) rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.width_guideline;
      Guideline widthGuideline = (Guideline) rootView.findViewById(id);
      if (widthGuideline == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ListItemConflictHashItemBinding((ConstraintLayout) rootView, bottomBarrier,
          txtTitle, txtValue, widthGuideline);
    }
    // Example: with width_guideline absent and the rest present, id ends at R.id.width_guideline,
    // and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
