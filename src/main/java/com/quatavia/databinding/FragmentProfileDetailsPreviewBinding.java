/*
 * Maps the fragment_profile_details_preview layout onto typed fields, including two nested
 * bindings for an included header and an empty-state placeholder. Both inflate overloads inflate
 * the layout without attaching it through the inflater, then call bind. bind finds the nine
 * required children in order, wraps the two included roots in their own binding classes, and
 * constructs the instance. The first missing id aborts the process with a NullPointerException
 * that names it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentProfileDetailsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * Stores the nested binding built from the view under details_toolbar, so callers reach the
   * header's children through it.
   */
  @NonNull
  public final CustomHeaderProfileDetailsBinding detailsToolbar;

  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Group is found like any other view. In that library, a Group controls the
   * visibility of the views it references rather than drawing content itself.
   */
  @NonNull
  public final Group editPanelGroup;

  @NonNull
  public final PlaceholderEmptyBinding emptyPlaceholder;

  @NonNull
  public final RecyclerView recyclerProfileDetails;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtNoInfo;

  /**
   * Held as a plain View, so bind does not check its concrete widget type.
   */
  @NonNull
  public final View viewLogOutPanel;

  private FragmentProfileDetailsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull CustomHeaderProfileDetailsBinding detailsToolbar,
      @NonNull View dividerView, @NonNull Group editPanelGroup,
      @NonNull PlaceholderEmptyBinding emptyPlaceholder,
      @NonNull RecyclerView recyclerProfileDetails, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtNoInfo, @NonNull View viewLogOutPanel) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.detailsToolbar = detailsToolbar;
    this.dividerView = dividerView;
    this.editPanelGroup = editPanelGroup;
    this.emptyPlaceholder = emptyPlaceholder;
    this.recyclerProfileDetails = recyclerProfileDetails;
    this.txtErrorMessage = txtErrorMessage;
    this.txtNoInfo = txtNoInfo;
    this.viewLogOutPanel = viewLogOutPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_* attributes are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below only when attachToParent is true, never by the
    // inflater itself.
    View root = inflater.inflate(R.layout.fragment_profile_details_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_edit;
      ImageButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.details_toolbar;
      // The included header is first found as a plain View. It is handed to
      // CustomHeaderProfileDetailsBinding.bind only after the null check, so that call never
      // receives null.
      View detailsToolbar = rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }
      CustomHeaderProfileDetailsBinding binding_detailsToolbar = CustomHeaderProfileDetailsBinding.bind(detailsToolbar);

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

      id = R.id.empty_placeholder;
      // Same pattern as details_toolbar: the placeholder root is checked for null before
      // PlaceholderEmptyBinding.bind wraps it, and the wrapper, not the raw view, is what gets
      // stored.
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      PlaceholderEmptyBinding binding_emptyPlaceholder = PlaceholderEmptyBinding.bind(emptyPlaceholder);

      id = R.id.recycler_profile_details;
      RecyclerView recyclerProfileDetails = rootView.findViewById(id);
      if (recyclerProfileDetails == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_no_info;
      TextView txtNoInfo = rootView.findViewById(id);
      if (txtNoInfo == null) {
        break missingId;
      }

      id = R.id.view_log_out_panel;
      View viewLogOutPanel = rootView.findViewById(id);
      if (viewLogOutPanel == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. dividerView and viewLogOutPanel are both
      // plain Views, and txtErrorMessage and txtNoInfo are both TextViews, so swapping either pair
      // would still compile. The cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      return new FragmentProfileDetailsPreviewBinding((ConstraintLayout) rootView, btnEdit,
          binding_detailsToolbar, dividerView, editPanelGroup, binding_emptyPlaceholder,
          recyclerProfileDetails, txtErrorMessage, txtNoInfo, viewLogOutPanel);
    }
    // id still holds the last id tried, which is the missing one. It is turned into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
