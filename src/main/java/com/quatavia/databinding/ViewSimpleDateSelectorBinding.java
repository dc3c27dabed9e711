package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

/**
 * Binds view_simple_date_selector, merged into the given parent: the date text and the calendar
 * icon next to it.
 */
public final class ViewSimpleDateSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView txtDate;

  private ViewSimpleDateSelectorBinding(@NonNull View rootView, @NonNull ImageButton iconDate,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent; bind then searches parent, which becomes the root.
    inflater.inflate(R.layout.view_simple_date_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSimpleDateSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.icon_date;
      ImageButton iconDate = rootView.findViewById(id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      return new ViewSimpleDateSelectorBinding(rootView, iconDate, txtDate);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
