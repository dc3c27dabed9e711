/*
 * Binds a ConstraintLayout header that holds observation title and subtitle TextViews and a
 * ViewPager for files. inflate builds list_item_educate_details_header and optionally attaches it.
 * bind then finds the three children by ID in a fixed order, stops at the first one missing, and
 * throws with that view's resource name. The root itself is not exposed as a named field.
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
import androidx.viewpager.widget.ViewPager;

import com.quatavia.R;

/**
 * A view binding class for the layout list_item_educate_details_header.xml
 */
public final class ListItemEducateDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtObservationSubtitle;

  @NonNull
  public final TextView txtObservationTitle;

  @NonNull
  public final ViewPager viewPagerFiles;

  private ListItemEducateDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtObservationSubtitle, @NonNull TextView txtObservationTitle,
      @NonNull ViewPager viewPagerFiles) {
    this.rootView = rootView;
    this.txtObservationSubtitle = txtObservationSubtitle;
    this.txtObservationTitle = txtObservationTitle;
    this.viewPagerFiles = viewPagerFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. The addView
    // below attaches it once when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_educate_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateDetailsHeaderBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress into the error path below the block.
    int id;
    missingId: {
      // Lookups run subtitle, then title, then pager. When several are absent, only the first in
      // this order is reported, so reordering changes the message.
      id = R.id.txt_observation_subtitle;
      TextView txtObservationSubtitle = rootView.findViewById(id);
      if (txtObservationSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_observation_title;
      TextView txtObservationTitle = rootView.findViewById(id);
      if (txtObservationTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_files;
      ViewPager viewPagerFiles = rootView.findViewById(id);
      if (viewPagerFiles == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ListItemEducateDetailsHeaderBinding((ConstraintLayout) rootView,
          txtObservationSubtitle, txtObservationTitle, viewPagerFiles);
    }
    // For example, with the pager alone missing, id holds view_pager_files and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
