/*
 * Binds the list_item_alert_locker layout. It exposes the root ConstraintLayout a second time as
 * backgroundView, alongside an ImageButton, an ImageView, four TextViews and a plain View. bind
 * casts the root first, then checks seven child ids in order, and the private constructor receives
 * them only after every one is found. Both inflate overloads end in bind, so freshly inflated and
 * existing views pass through the same checks.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemAlertLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root itself rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageButton imgForward;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDescriptionVault;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTop;

  private ListItemAlertLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageButton imgForward,
      @NonNull ImageView ivStatus, @NonNull TextView textDate, @NonNull TextView textDescription,
      @NonNull TextView textDescriptionVault, @NonNull TextView textTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imgForward = imgForward;
    this.ivStatus = ivStatus;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textDescriptionVault = textDescriptionVault;
    this.textTitle = textTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the item rather than parent; when attachToParent is
    // true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_alert_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertLockerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // No id is looked up for backgroundView. This cast runs before any lookup, so a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // exception below.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.imgForward;
      ImageButton imgForward = rootView.findViewById(id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescriptionVault;
      TextView textDescriptionVault = rootView.findViewById(id);
      if (textDescriptionVault == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // viewTop only has to be some View, so any widget class with this id satisfies the lookup.
      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // This cast repeats the one made for backgroundView and cannot fail once that one has
      // succeeded.
      return new ListItemAlertLockerBinding((ConstraintLayout) rootView, backgroundView, imgForward,
          ivStatus, textDate, textDescription, textDescriptionVault, textTitle, viewTop);
    }
    // Only reachable by break, after id was assigned, so the message names the first absent view
    // of the seven; for example textDescriptionVault when it is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
