/*
 * Holds direct references to the views of the fragment_list_with_service_selection_no_data_view
 * layout, so callers reach them without searching again. Either inflate overload creates the view
 * tree and hands it to bind. bind looks up six views by id in a fixed order and builds the binding
 * only when all six are found. If any lookup returns null, bind stops at that point and throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, because
 * bind casts it before passing it to the private constructor.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentListWithServiceSelectionNoDataViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNodata;

  @NonNull
  public final RecyclerView recyclerFragmentWithServiceSelection;

  @NonNull
  public final Spinner spinnerServiceSelection;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoData;

  private FragmentListWithServiceSelectionNoDataViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNodata,
      @NonNull RecyclerView recyclerFragmentWithServiceSelection,
      @NonNull Spinner spinnerServiceSelection, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtMessage, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.constraintNodata = constraintNodata;
    this.recyclerFragmentWithServiceSelection = recyclerFragmentWithServiceSelection;
    this.spinnerServiceSelection = spinnerServiceSelection;
    this.txtErrorMessage = txtErrorMessage;
    this.txtMessage = txtMessage;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, root-level layout_ attributes
   * have no parent to build LayoutParams from, and the returned root is left detached.
   */
  @NonNull
  public static FragmentListWithServiceSelectionNoDataViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithServiceSelectionNoDataViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams matching the parent's type
    // without adding the view. The inflater then returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_list_with_service_selection_no_data_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithServiceSelectionNoDataViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any check below skips the return and lands after this block, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.constraintNodata;
      ConstraintLayout constraintNodata = rootView.findViewById(id);
      if (constraintNodata == null) {
        break missingId;
      }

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

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout. Any other root type
      // gives a ClassCastException here.
      return new FragmentListWithServiceSelectionNoDataViewBinding((ConstraintLayout) rootView,
          constraintNodata, recyclerFragmentWithServiceSelection, spinnerServiceSelection,
          txtErrorMessage, txtMessage, txtNoData);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Lookups run in order, so if both txt_message and txt_no_data are absent, only txt_message is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
