/*
 * Holds typed references to the views of the accounts_header_view layout. inflate creates the
 * layout and hands its root to bind, which looks up each child by id in a fixed order and builds
 * the binding only if every one is found. The first missing id aborts with an exception naming
 * that resource. getRoot returns the ConstraintLayout root that the other views hang from.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class AccountsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absencesTitle;

  @NonNull
  public final TextView absencesValue;

  @NonNull
  public final TextView ccsPercentTitle;

  @NonNull
  public final TextView ccsPercentValue;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView fortnightHoursTitle;

  @NonNull
  public final TextView fortnightHoursValue;

  /**
   * A ConstraintLayout helper rather than visible content, yet bind requires it just like the text
   * views.
   */
  @NonNull
  public final Barrier titleBarrier;

  private AccountsHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absencesTitle, @NonNull TextView absencesValue,
      @NonNull TextView ccsPercentTitle, @NonNull TextView ccsPercentValue,
      @NonNull TextView childName, @NonNull TextView fortnightHoursTitle,
      @NonNull TextView fortnightHoursValue, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.absencesTitle = absencesTitle;
    this.absencesValue = absencesValue;
    this.ccsPercentTitle = ccsPercentTitle;
    this.ccsPercentValue = ccsPercentValue;
    this.childName = childName;
    this.fortnightHoursTitle = fortnightHoursTitle;
    this.fortnightHoursValue = fortnightHoursValue;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, so root is the layout's own root and not the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.accounts_header_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups search rootView and its descendants. Their order fixes which id is reported: if
      // both absences_title and child_name are absent, the error names absences_title.
      id = R.id.absences_title;
      TextView absencesTitle = rootView.findViewById(id);
      if (absencesTitle == null) {
        break missingId;
      }

      id = R.id.absences_value;
      TextView absencesValue = rootView.findViewById(id);
      if (absencesValue == null) {
        break missingId;
      }

      id = R.id.ccs_percent_title;
      TextView ccsPercentTitle = rootView.findViewById(id);
      if (ccsPercentTitle == null) {
        break missingId;
      }

      id = R.id.ccs_percent_value;
      TextView ccsPercentValue = rootView.findViewById(id);
      if (ccsPercentValue == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = rootView.findViewById(id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.fortnight_hours_title;
      TextView fortnightHoursTitle = rootView.findViewById(id);
      if (fortnightHoursTitle == null) {
        break missingId;
      }

      id = R.id.fortnight_hours_value;
      TextView fortnightHoursValue = rootView.findViewById(id);
      if (fortnightHoursValue == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountsHeaderViewBinding((ConstraintLayout) rootView, absencesTitle,
          absencesValue, ccsPercentTitle, ccsPercentValue, childName, fortnightHoursTitle,
          fortnightHoursValue, titleBarrier);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
