/*
 * Same structure as ListItemDetails2ColumnsBinding, but it inflates its own heavy-title layout.
 * bind casts the root to FrameLayout and finds the description and title TextViews by id. The
 * layout it binds must therefore declare both ids on TextViews. If either is missing, bind throws
 * a NullPointerException naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemDetails2ColumnsHeavyTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Private; the only caller is bind, which passes views it has already confirmed exist.
   */
  private ListItemDetails2ColumnsHeavyTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDetails2ColumnsHeavyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetails2ColumnsHeavyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs, and the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_details_2_columns_heavy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetails2ColumnsHeavyTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error only: description is checked before title, so a layout missing
      // both reports description.
      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a tree with both ids under a different root type
      // throws ClassCastException here.
      return new ListItemDetails2ColumnsHeavyTitleBinding((FrameLayout) rootView, description,
          title);
    }
    // id is the lookup that broke out of the block; getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
