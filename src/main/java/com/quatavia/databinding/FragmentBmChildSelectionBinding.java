/*
 * Binds the fragment_bm_child_selection layout, keeping its ConstraintLayout root, a toolbar
 * wrapped in a CustomHeaderBackWithActionBinding and the recycler_child_selection RecyclerView.
 * inflate builds the tree and delegates to bind. bind looks up edit_toolbar first, then the
 * recycler, and throws naming the first id it cannot find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentBmChildSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for edit_toolbar, not the toolbar view.
   */
  @NonNull
  public final CustomHeaderBackWithActionBinding editToolbar;

  @NonNull
  public final RecyclerView recyclerChildSelection;

  private FragmentBmChildSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderBackWithActionBinding editToolbar,
      @NonNull RecyclerView recyclerChildSelection) {
    this.rootView = rootView;
    this.editToolbar = editToolbar;
    this.recyclerChildSelection = recyclerChildSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmChildSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching waits for attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bm_child_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmChildSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the recycler lookup, so a failure inside that nested bind
      // surfaces before a missing recycler would.
      CustomHeaderBackWithActionBinding binding_editToolbar = CustomHeaderBackWithActionBinding.bind(editToolbar);

      id = R.id.recycler_child_selection;
      RecyclerView recyclerChildSelection = rootView.findViewById(id);
      if (recyclerChildSelection == null) {
        break missingId;
      }

      return new FragmentBmChildSelectionBinding((ConstraintLayout) rootView, binding_editToolbar,
          recyclerChildSelection);
    }
    // If the toolbar is found but the recycler is not, id is R.id.recycler_child_selection here,
    // and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
