/*
 * Binds the fragment_list_with_service_selection layout, which has two required children: a list
 * and a spinner. The inflate overloads inflate the layout and pass the root to bind, which checks
 * both before building the object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the fragment_list_with_service_selection layout file.
 */
public final class FragmentListWithServiceSelectionBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view representing the list in the service selection layout.
   */
  @NonNull
  public final RecyclerView recyclerFragmentWithServiceSelection;

  /**
   * A view representing the spinner for selecting a service.
   */
  @NonNull
  public final Spinner spinnerServiceSelection;

  /**
   * Private, so both fields are set only after bind has found the two views.
   */
  private FragmentListWithServiceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFragmentWithServiceSelection,
      @NonNull Spinner spinnerServiceSelection) {
    this.rootView = rootView;
    this.recyclerFragmentWithServiceSelection = recyclerFragmentWithServiceSelection;
    this.spinnerServiceSelection = spinnerServiceSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params. attachToParent true with a null
    // parent makes the addView below throw.
    View root = inflater.inflate(R.layout.fragment_list_with_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithServiceSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw below, and the last value written to id
    // identifies the missing view. If the list is missing, the spinner is never looked up.
    missingId: {
      id = R.id.recycler_fragment_with_service_selection;
      RecyclerView recyclerFragmentWithServiceSelection = rootView.findViewById(id);
      if (recyclerFragmentWithServiceSelection == null) {
        break missingId;
      }

      id = R.id.spinner_service_selection;
      Spinner spinnerServiceSelection = rootView.findViewById(id);
      if (spinnerServiceSelection == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentListWithServiceSelectionBinding((ConstraintLayout) rootView,
          recyclerFragmentWithServiceSelection, spinnerServiceSelection);
    }
    // getResourceName turns the stored ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
