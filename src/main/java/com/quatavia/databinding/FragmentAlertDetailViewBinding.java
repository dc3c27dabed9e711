/*
 * Binds the fragment_alert_detail_view layout, keeping its ConstraintLayout root, a custom header
 * wrapped in a CustomheaderWikiBinding, a ViewLoadingPanel and the recycler_locker_alert_details
 * RecyclerView. inflate builds the tree and calls bind. bind resolves each id in turn and throws
 * on the first one absent, so a returned instance has every field filled.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentAlertDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomheaderWikiBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanelDetail;

  @NonNull
  public final RecyclerView recyclerLockerAlertDetails;

  private FragmentAlertDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderWikiBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingPanelDetail,
      @NonNull RecyclerView recyclerLockerAlertDetails) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingPanelDetail = holderLoadingPanelDetail;
    this.recyclerLockerAlertDetails = recyclerLockerAlertDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. If attachToParent is true, the root is added to
    // parent next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_alert_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order. If the header and loading panel are found but
      // recycler_locker_alert_details is not, id ends at that recycler's id and the exception
      // reports it.
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      CustomheaderWikiBinding binding_customHeader = CustomheaderWikiBinding.bind(customHeader);

      id = R.id.holder_loading_panel_detail;
      ViewLoadingPanel holderLoadingPanelDetail = rootView.findViewById(id);
      if (holderLoadingPanelDetail == null) {
        break missingId;
      }

      id = R.id.recycler_locker_alert_details;
      RecyclerView recyclerLockerAlertDetails = rootView.findViewById(id);
      if (recyclerLockerAlertDetails == null) {
        break missingId;
      }

      // A ClassCastException follows if the root passed to bind is not a ConstraintLayout.
      return new FragmentAlertDetailViewBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingPanelDetail, recyclerLockerAlertDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
