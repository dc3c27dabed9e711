/*
 * Provides typed access to the fragment_profile_edit layout, all under a ConstraintLayout root.
 * The layout holds a divider, a ConstraintLayout Group, an included toolbar wrapped in
 * CustomHeaderProfileEditBinding, a label and a RecyclerView. inflate builds the view tree and
 * passes it to bind, which resolves the five ids in a fixed order. bind throws on the first id it
 * cannot find, so a returned instance has every field set.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group editPanelGroup;

  /**
   * Holds the nested binding for the included toolbar, not the raw view found under edit_toolbar.
   */
  @NonNull
  public final CustomHeaderProfileEditBinding editToolbar;

  @NonNull
  public final TextView lblRemoveContact;

  @NonNull
  public final RecyclerView listRecycler;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull Group editPanelGroup,
      @NonNull CustomHeaderProfileEditBinding editToolbar,
      @NonNull TextView lblRemoveContact, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.editPanelGroup = editPanelGroup;
    this.editToolbar = editToolbar;
    this.lblRemoveContact = lblRemoveContact;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the optional attach happens through addView so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if divider_view and edit_panel_group are found but edit_toolbar is not, id
    // equals R.id.edit_toolbar at the break. CustomHeaderProfileEditBinding.bind is never called,
    // and the message names edit_toolbar.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_panel_group;
      Group editPanelGroup = rootView.findViewById(id);
      if (editPanelGroup == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      CustomHeaderProfileEditBinding binding_editToolbar = CustomHeaderProfileEditBinding.bind(editToolbar);

      id = R.id.lbl_remove_contact;
      TextView lblRemoveContact = rootView.findViewById(id);
      if (lblRemoveContact == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, dividerView,
          editPanelGroup, binding_editToolbar, lblRemoveContact, listRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is thrown with the resource name of the first absent view, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
