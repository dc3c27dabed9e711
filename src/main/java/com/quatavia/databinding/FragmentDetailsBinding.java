/*
 * Binds the fragment_details layout: a ConstraintLayout root holding an included header, exposed
 * as its own CustomHeaderProfileDetailsBinding, and a RecyclerView. The inflate overloads build
 * the tree and delegate to bind, which looks up each required child by id in a fixed order, stops
 * at the first one missing and reports its resource name.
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

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included header, made from the view found under details_toolbar rather than
   * the raw view itself.
   */
  @NonNull
  public final CustomHeaderProfileDetailsBinding detailsToolbar;

  @NonNull
  public final RecyclerView recyclerProfileDetails;

  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderProfileDetailsBinding detailsToolbar,
      @NonNull RecyclerView recyclerProfileDetails) {
    this.rootView = rootView;
    this.detailsToolbar = detailsToolbar;
    this.recyclerProfileDetails = recyclerProfileDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; for example, if the toolbar is found but recycler_profile_details is not, the
    // message names recycler_profile_details.
    missingId: {
      View detailsToolbar;
      id = R.id.details_toolbar;
      detailsToolbar = rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight up and bypasses the missing-view
      // message below.
      CustomHeaderProfileDetailsBinding binding_detailsToolbar = CustomHeaderProfileDetailsBinding.bind(detailsToolbar);

      id = R.id.recycler_profile_details;
      RecyclerView recyclerProfileDetails = (RecyclerView) rootView.findViewById(id);
      if (recyclerProfileDetails == null) {
        break missingId;
      }

      return new FragmentDetailsBinding((ConstraintLayout) rootView, binding_detailsToolbar,
          recyclerProfileDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
