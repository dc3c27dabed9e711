/*
 * Binds view_child_selection_main, a single RecyclerView listChildSelection inflated into a
 * required parent that then serves as the root. The caller owns parent; the binding only holds
 * references to it and to the list.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewChildSelectionMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listChildSelection;

  private ViewChildSelectionMainBinding(@NonNull View rootView,
      @NonNull RecyclerView listChildSelection) {
    this.rootView = rootView;
    this.listChildSelection = listChildSelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildSelectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Content is attached to parent at once, so calling this twice on one parent adds the layout
    // twice, and the lookup in bind returns the first list_child_selection it finds.
    inflater.inflate(R.layout.view_child_selection_main, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChildSelectionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView listChildSelection = (RecyclerView) rootView.findViewById(R.id.list_child_selection);
      if (listChildSelection == null) {
        id = R.id.list_child_selection;
        break missingId;
      }
      // No root cast is made, so any View passed to bind works as the root.
      return new ViewChildSelectionMainBinding(rootView, listChildSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
