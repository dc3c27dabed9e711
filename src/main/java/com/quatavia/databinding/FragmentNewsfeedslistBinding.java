/*
 * Gives typed access to the views of the fragment_newsfeedslist layout: a nested header binding, a
 * ViewLoadingPanel, an overlay view, a RecyclerView and an error TextView, plus the
 * ConstraintLayout root. Instances come from inflate or bind. inflate only inflates, optionally
 * attaches, and forwards to bind. bind resolves the five ids in order, wraps custom_Header in
 * CustomheaderNewsfeedsBinding, and throws on the first id it cannot find, so every stored field
 * is non-null.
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
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentNewsfeedslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomheaderNewsfeedsBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingNews;

  /**
   * Bound as a plain View, so any view type with the news_overlay id is accepted.
   */
  @NonNull
  public final View newsOverlay;

  @NonNull
  public final RecyclerView recyclerNewsList;

  @NonNull
  public final TextView txtErrorNews;

  private FragmentNewsfeedslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderNewsfeedsBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingNews, @NonNull View newsOverlay,
      @NonNull RecyclerView recyclerNewsList, @NonNull TextView txtErrorNews) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingNews = holderLoadingNews;
    this.newsOverlay = newsOverlay;
    this.recyclerNewsList = recyclerNewsList;
    this.txtErrorNews = txtErrorNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newsfeedslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left early by the first missing view. Falling out of it always ends in the
    // exception below.
    missingId: {
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // Only the nested binding is kept. The raw header view is not stored in a field of its own.
      CustomheaderNewsfeedsBinding binding_customHeader = CustomheaderNewsfeedsBinding.bind(customHeader);

      id = R.id.holder_loading_news;
      ViewLoadingPanel holderLoadingNews = rootView.findViewById(id);
      if (holderLoadingNews == null) {
        break missingId;
      }

      id = R.id.news_overlay;
      // The overlay lookup has no type cast beyond View, so only a missing id can fail here.
      View newsOverlay = rootView.findViewById(id);
      if (newsOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_news_list;
      RecyclerView recyclerNewsList = rootView.findViewById(id);
      if (recyclerNewsList == null) {
        break missingId;
      }

      id = R.id.txt_error_news;
      TextView txtErrorNews = rootView.findViewById(id);
      if (txtErrorNews == null) {
        break missingId;
      }

      // Arguments follow the constructor order: header binding, loading panel, overlay, list, then
      // error text.
      return new FragmentNewsfeedslistBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingNews, newsOverlay, recyclerNewsList, txtErrorNews);
    }
    // The label and this local are both called missingId. Java keeps labels and variables apart,
    // so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
