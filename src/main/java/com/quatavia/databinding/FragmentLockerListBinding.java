/*
 * Binds the fragment_locker_list layout, exposing its header, loading panel, list, overlay and
 * error text as fields set once in the constructor. inflate creates the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind searches the root for five ids in turn.
 * The header view is also wrapped in its own CustomheaderLockerBinding, so its children are
 * reached through that nested object. Any missing id ends the search with a NullPointerException
 * naming that id.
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
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentLockerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding that wraps the view with id custom_Header, not the view itself.
   */
  @NonNull
  public final CustomheaderLockerBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final RecyclerView recyclerFragmentWithServiceSelection;

  /**
   * Typed as plain View, so bind accepts any view class under rl_overlay.
   */
  @NonNull
  public final View rlOverlay;

  @NonNull
  public final TextView txtErrorMessage;

  private FragmentLockerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderLockerBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingPanel,
      @NonNull RecyclerView recyclerFragmentWithServiceSelection, @NonNull View rlOverlay,
      @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingPanel = holderLoadingPanel;
    this.recyclerFragmentWithServiceSelection = recyclerFragmentWithServiceSelection;
    this.rlOverlay = rlOverlay;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root. Attaching, when
    // asked for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_locker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.custom_Header;
      // Found as a plain View because only its nested binding, built below, is kept.
      View custom_Header = rootView.findViewById(id);
      if (custom_Header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      CustomheaderLockerBinding customHeader = CustomheaderLockerBinding.bind(custom_Header);

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.recycler_fragment_with_service_selection;
      RecyclerView recyclerFragmentWithServiceSelection = rootView.findViewById(id);
      if (recyclerFragmentWithServiceSelection == null) {
        break missingId;
      }

      id = R.id.rl_overlay;
      View rlOverlay = rootView.findViewById(id);
      if (rlOverlay == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here with
      // a ClassCastException.
      return new FragmentLockerListBinding((ConstraintLayout) rootView, customHeader,
          holderLoadingPanel, recyclerFragmentWithServiceSelection, rlOverlay, txtErrorMessage);
    }
    // Reached only through a break. For example, if holder_loading_panel is absent, the header has
    // already been bound and the message names holder_loading_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
