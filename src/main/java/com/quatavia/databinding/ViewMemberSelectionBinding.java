/*
 * Binds a divider view and a RecyclerView of members from the view_member_selection layout.
 * inflate puts the layout's views into the given parent and binds against it, so the parent
 * becomes the root. bind searches the root and its descendants for both ids, the divider first. It
 * throws with the resource name of the first id it cannot find.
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

public final class ViewMemberSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerMembers;

  private ViewMemberSelectionBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull RecyclerView recyclerMembers) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.recyclerMembers = recyclerMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflater attaches the views to the non-null parent, which is why bind is given parent
    // and not a separate inflated view.
    inflater.inflate(R.layout.view_member_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Kept as a plain View, so any view class under dividerView satisfies the lookup; only its
      // presence is checked.
      View dividerView = rootView.findViewById(R.id.dividerView);
      if (dividerView == null) {
        id = R.id.dividerView;
        break missingId;
      }

      RecyclerView recyclerMembers = rootView.findViewById(R.id.recycler_members);
      if (recyclerMembers == null) {
        id = R.id.recycler_members;
        break missingId;
      }

      return new ViewMemberSelectionBinding(rootView, dividerView, recyclerMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
