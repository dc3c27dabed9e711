/*
 * Binds the event-details layout: a bottom action text view, a RecyclerView and an included
 * back-with-action header. inflate builds the tree from R.layout.fragment_bm_event_details and
 * hands it to bind. bind looks up the three ids in turn and throws, naming the first missing id,
 * if any is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentBmEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottomAction;

  @NonNull
  public final RecyclerView recyclerBmDetails;

  /**
   * Holds the binding of the included header, not the header view itself.
   */
  @NonNull
  public final CustomHeaderBackWithActionBinding toolbar;

  private FragmentBmEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottomAction, @NonNull RecyclerView recyclerBmDetails,
      @NonNull CustomHeaderBackWithActionBinding toolbar) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.recyclerBmDetails = recyclerBmDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout's own root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bm_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break exits to the error path with id set to the lookup that returned null. Later ids
    // are not examined.
    missingId: {
      id = R.id.btn_bottom_action;
      TextView btnBottomAction = rootView.findViewById(id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.recycler_bm_details;
      RecyclerView recyclerBmDetails = rootView.findViewById(id);
      if (recyclerBmDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // CustomHeaderBackWithActionBinding.bind searches only inside the toolbar subtree, and it
      // may throw for its own missing ids.
      CustomHeaderBackWithActionBinding binding_toolbar = CustomHeaderBackWithActionBinding.bind(toolbar);

      return new FragmentBmEventDetailsBinding((ConstraintLayout) rootView, btnBottomAction,
          recyclerBmDetails, binding_toolbar);
    }
    // Example: if btn_bottom_action and recycler_bm_details are found but toolbar is not, the
    // message names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
