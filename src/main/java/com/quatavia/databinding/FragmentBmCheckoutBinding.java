/*
 * Binds the fragment_bm_checkout layout: a bottom action TextView, a toolbar wrapped in a
 * CustomHeaderBackWithActionBinding, a RecyclerView and a ViewSlideToProceed, under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind resolves the four ids
 * in order and throws on the first one missing, so a returned instance never carries a null field.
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
import com.quatavia.views.ViewSlideToProceed;

public final class FragmentBmCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottomAction;

  /**
   * A nested binding built from the view with id edit_toolbar, not the view itself.
   */
  @NonNull
  public final CustomHeaderBackWithActionBinding editToolbar;

  @NonNull
  public final RecyclerView recyclerBmWithBb;

  @NonNull
  public final ViewSlideToProceed viewSlideToProceed;

  private FragmentBmCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottomAction, @NonNull CustomHeaderBackWithActionBinding editToolbar,
      @NonNull RecyclerView recyclerBmWithBb, @NonNull ViewSlideToProceed viewSlideToProceed) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.editToolbar = editToolbar;
    this.recyclerBmWithBb = recyclerBmWithBb;
    this.viewSlideToProceed = viewSlideToProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it right after.
    View root = inflater.inflate(R.layout.fragment_bm_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. If btn_bottom_action and edit_toolbar are found but
      // recycler_bm_with_bb is not, id stays at R.id.recycler_bm_with_bb when the block is left.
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
      // Only the edit_toolbar view is known to exist here. Anything
      // CustomHeaderBackWithActionBinding.bind throws happens before the recycler and slider are
      // looked up.
      CustomHeaderBackWithActionBinding binding_editToolbar = CustomHeaderBackWithActionBinding.bind(editToolbar);

      id = R.id.recycler_bm_with_bb;
      RecyclerView recyclerBmWithBb = rootView.findViewById(id);
      if (recyclerBmWithBb == null) {
        break missingId;
      }

      id = R.id.view_slide_to_proceed;
      ViewSlideToProceed viewSlideToProceed = rootView.findViewById(id);
      if (viewSlideToProceed == null) {
        break missingId;
      }

      return new FragmentBmCheckoutBinding((ConstraintLayout) rootView, btnBottomAction,
          binding_editToolbar, recyclerBmWithBb, viewSlideToProceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
