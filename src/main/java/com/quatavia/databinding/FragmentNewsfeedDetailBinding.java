/*
 * Gives typed access to the three views of the fragment_newsfeed_detail layout and its
 * ConstraintLayout root. The custom_Header view is stored as a nested
 * CustomheaderNewsfeedsBinding. inflate creates the view tree and hands it to bind. bind checks
 * each id in order and builds the object only after all three are found.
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

public final class FragmentNewsfeedDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the custom_Header view, not the view itself.
   */
  @NonNull
  public final CustomheaderNewsfeedsBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingNewsdetail;

  @NonNull
  public final RecyclerView recyclerNewsFeedDetails;

  private FragmentNewsfeedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderNewsfeedsBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingNewsdetail,
      @NonNull RecyclerView recyclerNewsFeedDetails) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingNewsdetail = holderLoadingNewsdetail;
    this.recyclerNewsFeedDetails = recyclerNewsFeedDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, parent must be non-null, because the
   * root is added to it with addView before binding.
   */
  @NonNull
  public static FragmentNewsfeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newsfeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The id keeps its mixed-case spelling, custom_Header, and the layout must use exactly that
      // id.
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // The header is wrapped before the loading panel is checked, so an exception from the nested
      // bind comes first.
      CustomheaderNewsfeedsBinding binding_customHeader = CustomheaderNewsfeedsBinding.bind(customHeader);

      id = R.id.holder_loading_newsdetail;
      // Typed lookup, so a view under this id that is not a ViewLoadingPanel throws
      // ClassCastException rather than being treated as missing.
      ViewLoadingPanel holderLoadingNewsdetail = rootView.findViewById(id);
      if (holderLoadingNewsdetail == null) {
        break missingId;
      }

      id = R.id.recycler_news_feed_details;
      RecyclerView recyclerNewsFeedDetails = rootView.findViewById(id);
      if (recyclerNewsFeedDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentNewsfeedDetailBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingNewsdetail, recyclerNewsFeedDetails);
    }
    // Names the first id, in lookup order, whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
