/*
 * Binds the fragment_alert_detail_recycler layout: a custom header wrapped in its own
 * CustomheaderWikiBinding, a ViewLoadingPanel and a RecyclerView, all under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind checks the three ids in order and
 * throws on the first one it cannot find, so each field of a returned instance is set.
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

public final class FragmentAlertDetailRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomheaderWikiBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanelDetail;

  @NonNull
  public final RecyclerView recyclerAlertDetails;

  private FragmentAlertDetailRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderWikiBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingPanelDetail,
      @NonNull RecyclerView recyclerAlertDetails) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingPanelDetail = holderLoadingPanelDetail;
    this.recyclerAlertDetails = recyclerAlertDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_detail_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // The header is bound before the other lookups, so anything CustomheaderWikiBinding.bind
      // throws comes ahead of a missing loading panel or recycler.
      CustomheaderWikiBinding binding_customHeader = CustomheaderWikiBinding.bind(customHeader);

      id = R.id.holder_loading_panel_detail;
      ViewLoadingPanel holderLoadingPanelDetail = rootView.findViewById(id);
      if (holderLoadingPanelDetail == null) {
        break missingId;
      }

      id = R.id.recycler_alert_details;
      RecyclerView recyclerAlertDetails = rootView.findViewById(id);
      if (recyclerAlertDetails == null) {
        break missingId;
      }

      return new FragmentAlertDetailRecyclerBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingPanelDetail, recyclerAlertDetails);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
