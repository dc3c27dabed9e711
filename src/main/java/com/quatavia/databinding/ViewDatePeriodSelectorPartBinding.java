/*
 * Gives typed handles to the icon button, label and date text of a date period selector layout
 * that is inflated straight into a caller's container. inflate adds the layout's children to the
 * given parent and then hands that same parent to bind, so the parent becomes the binding's root.
 * bind can also be called on its own with any view whose subtree already holds the three ids.
 * Either path yields a fully filled binding or throws; a partly filled one is never built.
 */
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

public final class ViewDatePeriodSelectorPartBinding implements ViewBinding {
  /**
   * The view that was searched, which after inflate is the caller's parent rather than a view
   * created from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txtDate;

  private ViewDatePeriodSelectorPartBinding(@NonNull View rootView,
      @NonNull ImageButton iconDate, @NonNull TextView label, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.label = label;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePeriodSelectorPartBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to parent and parent is then searched; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_date_period_selector_part, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDatePeriodSelectorPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iconDate;
      ImageButton iconDate = (ImageButton) rootView.findViewById(id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      return new ViewDatePeriodSelectorPartBinding(rootView, iconDate, label, txtDate);
    }
    // id still holds the value set just before the failed lookup, so if only the date text is
    // absent the message ends with the resource name of R.id.txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
