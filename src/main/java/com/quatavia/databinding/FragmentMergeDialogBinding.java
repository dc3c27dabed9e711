/*
 * Binds the fragment_merge_dialog layout to three fields: a nested toolbar binding, a RecyclerView
 * and a header text. inflate creates the tree and passes it to bind. bind looks the three ids up
 * in turn, wrapping the toolbar view in CustomHeaderProfileEditBinding before checking the rest. A
 * missing id raises a NullPointerException naming it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentMergeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding around the edit_toolbar view. The toolbar's children are reached through it.
   */
  @NonNull
  public final CustomHeaderProfileEditBinding editToolbar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView txtHeader;

  private FragmentMergeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderProfileEditBinding editToolbar, @NonNull RecyclerView recyclerList,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.editToolbar = editToolbar;
    this.recyclerList = recyclerList;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The inflater does not attach the view, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_merge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_toolbar;
      View edit_toolbar = rootView.findViewById(id);
      if (edit_toolbar == null) {
        break missingId;
      }
      // Built only after the null check above. If recycler_list then turns out missing, this
      // nested binding is dropped and the exception is thrown.
      CustomHeaderProfileEditBinding editToolbar = CustomHeaderProfileEditBinding.bind(edit_toolbar);

      id = R.id.recycler_list;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fixes what getRoot returns and requires the layout root to be
      // of that type.
      return new FragmentMergeDialogBinding((ConstraintLayout) rootView, editToolbar, recyclerList,
          txtHeader);
    }
    // id holds the last id tried, which is always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
