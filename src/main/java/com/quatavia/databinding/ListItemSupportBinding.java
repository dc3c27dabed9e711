/*
 * Binds a support list row whose ConstraintLayout root holds three TextViews for content, date and
 * title and a dividing view. inflate builds the tree and calls bind. bind looks up the four
 * children in a fixed order and stops at the first one missing, so a returned binding always holds
 * all five views.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivide;

  private ListItemSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textContent, @NonNull TextView textDate, @NonNull TextView textTitle,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row's own root, which is then attached
    // by hand if asked and passed to bind.
    View root = inflater.inflate(R.layout.list_item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups share one failure path: each stores its id before searching, and any null
    // result breaks out of the block with that id still set.
    missingId: {
      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // viewDivide is typed as a plain View, so any view class with this id is accepted.
      id = R.id.viewDivide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The cast assumes a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ListItemSupportBinding((ConstraintLayout) rootView, textContent, textDate,
          textTitle, viewDivide);
    }
    // For example, if textContent and textDate are found but textTitle is not, the lookup of
    // viewDivide never runs and the message names R.id.textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
