/*
 * Binds the fragment_accounts_notes layout, a ConstraintLayout root with a divider view and an
 * AppCompat toolbar, so callers reach both without their own lookups. inflate creates the tree and
 * forwards it to bind, which returns an instance only when both children exist.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentAccountsNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final Toolbar toolbarAccountsNotes;

  private FragmentAccountsNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBarDivider, @NonNull Toolbar toolbarAccountsNotes) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.toolbarAccountsNotes = toolbarAccountsNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; addView below attaches
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_accounts_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar_divider;
      // The divider is typed as a plain View, so any view class with this ID satisfies the lookup.
      View bottomBarDivider = rootView.findViewById(id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_accounts_notes;
      Toolbar toolbarAccountsNotes = rootView.findViewById(id);
      if (toolbarAccountsNotes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new FragmentAccountsNotesBinding((ConstraintLayout) rootView, bottomBarDivider,
          toolbarAccountsNotes);
    }
    // When both children are missing, id holds bottom_bar_divider because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
