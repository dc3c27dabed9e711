/*
 * Binds a layout that pairs a RecyclerView with a bottom action text view under an included
 * back-with-action header. inflate builds the tree from
 * R.layout.fragment_bm_recycler_with_bottom_button and passes it to bind. bind checks the three
 * ids in order and either returns a fully populated instance or throws naming the first missing
 * id.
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

public final class FragmentBmRecyclerWithBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottomAction;

  /**
   * Holds the header as a CustomHeaderBackWithActionBinding, whose fields give access to the
   * header's own views.
   */
  @NonNull
  public final CustomHeaderBackWithActionBinding editToolbar;

  @NonNull
  public final RecyclerView recyclerBmWithBb;

  private FragmentBmRecyclerWithBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottomAction, @NonNull CustomHeaderBackWithActionBinding editToolbar,
      @NonNull RecyclerView recyclerBmWithBb) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.editToolbar = editToolbar;
    this.recyclerBmWithBb = recyclerBmWithBb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmRecyclerWithBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmRecyclerWithBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards through addView, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_bm_recycler_with_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmRecyclerWithBottomButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bottom_action;
      TextView btnBottomAction = rootView.findViewById(id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // Binding the included header runs its own lookups inside that subtree, which can throw
      // before recycler_bm_with_bb is checked.
      CustomHeaderBackWithActionBinding binding_editToolbar = CustomHeaderBackWithActionBinding.bind(editToolbar);

      id = R.id.recycler_bm_with_bb;
      RecyclerView recyclerBmWithBb = rootView.findViewById(id);
      if (recyclerBmWithBb == null) {
        break missingId;
      }

      return new FragmentBmRecyclerWithBottomButtonBinding((ConstraintLayout) rootView,
          btnBottomAction, binding_editToolbar, recyclerBmWithBb);
    }
    // Example: if btn_bottom_action is missing, the first lookup breaks out at once and the
    // message names btn_bottom_action; the other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
