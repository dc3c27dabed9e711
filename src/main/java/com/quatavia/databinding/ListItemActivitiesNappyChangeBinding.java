/*
 * Binds a nappy-change row under a ConstraintLayout root, exposing an icon, a next arrow, a label
 * and a date. The inflate overloads feed the inflated root into bind, which casts it for the
 * background field and then looks up four children in order. A missing child stops binding with an
 * error naming that id. background and getRoot refer to the same root view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemActivitiesNappyChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root itself, so background and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txtDate;

  private ListItemActivitiesNappyChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView imgIcon, @NonNull ImageView imgNext,
      @NonNull TextView label, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.background = background;
    this.imgIcon = imgIcon;
    this.imgNext = imgNext;
    this.label = label;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivitiesNappyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and does not attach, so the row is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivitiesNappyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done explicitly below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_activities_nappy_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivitiesNappyChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup or id-naming error.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // txtDate is the last check. If it alone is absent, the error names txtDate after icon, next
      // arrow and label were all found.
      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      return new ListItemActivitiesNappyChangeBinding((ConstraintLayout) rootView, background,
          imgIcon, imgNext, label, txtDate);
    }
    // id holds whichever lookup broke out first; getResourceName turns that integer into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
