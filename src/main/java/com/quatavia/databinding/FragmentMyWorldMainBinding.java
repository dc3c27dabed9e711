/*
 * Gives typed access to the views of the fragment_my_world_main layout. For one included header it
 * stores a nested CustomHeaderProfileDetailsBinding rather than the raw view. inflate builds the
 * tree and delegates to bind. bind resolves each id in order, wraps the header view in its own
 * binding, and only builds this object once all seven entries exist. The first lookup that returns
 * null aborts the whole bind with an exception naming that id.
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

public final class FragmentMyWorldMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddPerson;

  /**
   * Holds the nested binding made from the details_toolbar view, not the view itself.
   */
  @NonNull
  public final CustomHeaderProfileDetailsBinding detailsToolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View editPanelBackground;

  /**
   * A ConstraintLayout Group, a helper that applies visibility and elevation to the views it
   * references.
   */
  @NonNull
  public final Group editPanelGroup;

  @NonNull
  public final RecyclerView recyclerMyWorld;

  @NonNull
  public final TextView txtErrorMessage;

  private FragmentMyWorldMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddPerson, @NonNull CustomHeaderProfileDetailsBinding detailsToolbar,
      @NonNull View dividerView, @NonNull View editPanelBackground, @NonNull Group editPanelGroup,
      @NonNull RecyclerView recyclerMyWorld, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.btnAddPerson = btnAddPerson;
    this.detailsToolbar = detailsToolbar;
    this.dividerView = dividerView;
    this.editPanelBackground = editPanelBackground;
    this.editPanelGroup = editPanelGroup;
    this.recyclerMyWorld = recyclerMyWorld;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorldMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to give the inflated root layout params. Attaching happens by hand and
   * only when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static FragmentMyWorldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_world_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorldMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_person;
      TextView btnAddPerson = rootView.findViewById(id);
      if (btnAddPerson == null) {
        break missingId;
      }

      // The include is first found as a plain View so it can be null-checked like the others
      // before being wrapped.
      id = R.id.details_toolbar;
      View detailsToolbar = rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method here, before divider_view or any
      // later id is looked up.
      CustomHeaderProfileDetailsBinding binding_detailsToolbar = CustomHeaderProfileDetailsBinding.bind(detailsToolbar);

      id = R.id.divider_view;
      // divider_view and edit_panel_background are bound as plain View, so any view type under
      // those ids is accepted.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_panel_background;
      View editPanelBackground = rootView.findViewById(id);
      if (editPanelBackground == null) {
        break missingId;
      }

      id = R.id.edit_panel_group;
      // The Group is found like any other view, so the layout must declare it under
      // edit_panel_group.
      Group editPanelGroup = rootView.findViewById(id);
      if (editPanelGroup == null) {
        break missingId;
      }

      id = R.id.recycler_my_world;
      RecyclerView recyclerMyWorld = rootView.findViewById(id);
      if (recyclerMyWorld == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw toolbar view, in the constructor's
      // parameter order.
      return new FragmentMyWorldMainBinding((ConstraintLayout) rootView, btnAddPerson,
          binding_detailsToolbar, dividerView, editPanelBackground, editPanelGroup,
          recyclerMyWorld, txtErrorMessage);
    }
    // id holds whichever id failed last. For example, a missing recycler_my_world gives a message
    // ending in a name of the form package:id/recycler_my_world.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
