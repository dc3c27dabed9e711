/*
 * Binds the nine required views of the fragment_activities_incident_report layout to typed final
 * fields. inflate creates the tree and bind checks each ID in field order. It either builds an
 * instance with every reference filled or throws a NullPointerException naming the first ID not
 * found. Nothing here goes beyond those lookups and the getRoot accessor; for example, nothing
 * links the tabs to the list contents.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quatavia.R;
import com.quatavia.views.ViewToolbarWithArrow;

public final class FragmentActivitiesIncidentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcknowledge;

  /**
   * divider and dividerTabs are both plain Views found only by ID, so their type does not tell
   * them apart; swapping their IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTabs;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final ViewToolbarWithArrow toolbar;

  @NonNull
  public final TextView txtReportSubtitle;

  @NonNull
  public final TextView txtReportTitle;

  /**
   * Private; instances come only from bind after nine successful lookups.
   */
  private FragmentActivitiesIncidentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcknowledge, @NonNull View divider, @NonNull View dividerTabs,
      @NonNull RecyclerView recycler, @NonNull TabLayout tabs, @NonNull View titleBackground,
      @NonNull ViewToolbarWithArrow toolbar, @NonNull TextView txtReportSubtitle,
      @NonNull TextView txtReportTitle) {
    this.rootView = rootView;
    this.btnAcknowledge = btnAcknowledge;
    this.divider = divider;
    this.dividerTabs = dividerTabs;
    this.recycler = recycler;
    this.tabs = tabs;
    this.titleBackground = titleBackground;
    this.toolbar = toolbar;
    this.txtReportSubtitle = txtReportSubtitle;
    this.txtReportTitle = txtReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent to get layout parameters and with attachToRoot false, so the returned
    // view is this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_activities_incident_report, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesIncidentReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnAcknowledge;
      Button btnAcknowledge = rootView.findViewById(id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTabs;
      View dividerTabs = rootView.findViewById(id);
      if (dividerTabs == null) {
        break missingId;
      }

      // R.id.recycler and R.id.toolbar are also used by other layouts shown here; lookups are
      // limited to rootView's subtree, so only views inside this inflated tree can match.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = rootView.findViewById(id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ViewToolbarWithArrow toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtReportSubtitle;
      TextView txtReportSubtitle = rootView.findViewById(id);
      if (txtReportSubtitle == null) {
        break missingId;
      }

      id = R.id.txtReportTitle;
      TextView txtReportTitle = rootView.findViewById(id);
      if (txtReportTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the top element is a
      // ConstraintLayout.
      return new FragmentActivitiesIncidentReportBinding((ConstraintLayout) rootView, btnAcknowledge,
          divider, dividerTabs, recycler, tabs, titleBackground, toolbar, txtReportSubtitle,
          txtReportTitle);
    }
    // Resolves the readable package:type/entry name only on this failure path, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
