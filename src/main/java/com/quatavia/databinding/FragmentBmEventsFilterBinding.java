/*
 * Binds the events-filter layout: a divider view, an included header, a label and a RecyclerView
 * list. inflate builds the tree from R.layout.fragment_bm_events_filter and then calls bind. bind
 * looks up the four ids in alphabetical order, converts the header into its own binding, and
 * throws on the first id it cannot find.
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

public final class FragmentBmEventsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Binding of the included header; its children are reached through its fields, not by searching
   * this root.
   */
  @NonNull
  public final CustomHeaderChildSelectionWithBackBinding editToolbar;

  @NonNull
  public final TextView labelFilterEvents;

  @NonNull
  public final RecyclerView listRecycler;

  private FragmentBmEventsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine,
      @NonNull CustomHeaderChildSelectionWithBackBinding editToolbar,
      @NonNull TextView labelFilterEvents, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.editToolbar = editToolbar;
    this.labelFilterEvents = labelFilterEvents;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmEventsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmEventsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached afterwards through addView, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bm_events_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmEventsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the constructor to the error path, leaving id at the failed lookup.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // This nested bind runs before label_filter_events and list_recycler are checked, so an
      // error inside the header is reported first.
      CustomHeaderChildSelectionWithBackBinding binding_editToolbar = CustomHeaderChildSelectionWithBackBinding.bind(editToolbar);

      id = R.id.label_filter_events;
      TextView labelFilterEvents = rootView.findViewById(id);
      if (labelFilterEvents == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      return new FragmentBmEventsFilterBinding((ConstraintLayout) rootView, bottomLine,
          binding_editToolbar, labelFilterEvents, listRecycler);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // Example: a missing list_recycler is reported as package:id/list_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
