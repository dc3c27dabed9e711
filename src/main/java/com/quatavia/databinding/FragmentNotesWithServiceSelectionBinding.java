/*
 * Holds typed references to the views of the fragment_notes_with_service_selection layout, whose
 * root is a ConstraintLayout. Callers get an instance from either inflate overload, which inflates
 * the layout and hands the root to bind, or by calling bind on a root they already have. bind
 * looks up each required child by id in a fixed order and either builds the instance or throws, so
 * a returned object never holds a null field.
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
import com.quatavia.views.ViewFamilyMemberSelector;

public final class FragmentNotesWithServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFamilyMemberSelector childSelector;

  /**
   * Holds the wrapper made by CustomheaderNotesBinding.bind around the view found under
   * custom_Header, not that raw view.
   */
  @NonNull
  public final CustomheaderNotesBinding customHeader;

  @NonNull
  public final RecyclerView recyclerFragmentWithServiceSelection;

  @NonNull
  public final TextView txtErrorMessage;

  private FragmentNotesWithServiceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFamilyMemberSelector childSelector, @NonNull CustomheaderNotesBinding customHeader,
      @NonNull RecyclerView recyclerFragmentWithServiceSelection,
      @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.childSelector = childSelector;
    this.customHeader = customHeader;
    this.recyclerFragmentWithServiceSelection = recyclerFragmentWithServiceSelection;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesWithServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the layout_* attributes declared on the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesWithServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from that parent without attaching it. Attaching is left to addView and happens only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_notes_with_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesWithServiceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps out of the labeled block past the return and lands on the error path. For
    // example, if child_selector is found but custom_Header is not, id still equals
    // R.id.custom_Header and the message ends in id/custom_Header.
    missingId: {
      id = R.id.child_selector;
      ViewFamilyMemberSelector childSelector = rootView.findViewById(id);
      if (childSelector == null) {
        break missingId;
      }

      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null.
      CustomheaderNotesBinding binding_customHeader = CustomheaderNotesBinding.bind(customHeader);

      id = R.id.recycler_fragment_with_service_selection;
      RecyclerView recyclerFragmentWithServiceSelection = rootView.findViewById(id);
      if (recyclerFragmentWithServiceSelection == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentNotesWithServiceSelectionBinding((ConstraintLayout) rootView, childSelector,
          binding_customHeader, recyclerFragmentWithServiceSelection, txtErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
