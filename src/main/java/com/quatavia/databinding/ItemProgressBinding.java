/*
 * Binds the layout used for a load-more indicator: a FrameLayout root holding one ProgressBar. The
 * inflate overloads build the view tree and pass it to bind. bind requires the load_more_progress
 * view and throws a NullPointerException naming that id when it is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; callers reach it directly instead of calling findViewById.
   */
  @NonNull
  public final ProgressBar loadMoreProgress;

  private ItemProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadMoreProgress) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params but leaves
    // adding to the caller's flag below.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // With a single lookup, the reported id on failure can only be load_more_progress.
    missingId: {
      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = (ProgressBar) rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // The root cast to FrameLayout is done only once the progress bar was found.
      return new ItemProgressBinding((FrameLayout) rootView, loadMoreProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
