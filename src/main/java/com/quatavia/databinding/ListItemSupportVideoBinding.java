/*
 * Holds typed references to the views of the list_item_support_video layout: a ConstraintLayout
 * root with two ImageViews and two TextViews. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass a view they already inflated straight to
 * bind. bind looks up each child by resource ID under the root and either returns a fully
 * populated instance or throws, so every public field is set once an instance exists.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemSupportVideoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textTime;

  private ListItemSupportVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTitle, @NonNull ImageView imageVideo,
      @NonNull TextView textSection, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.imageVideo = imageVideo;
    this.textSection = textSection;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params. Attaching
    // is done with addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_support_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupportVideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // ID. Reaching the return means all four children were found.
    missingId: {
      id = R.id.imageTitle;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageVideo;
      ImageView imageVideo = rootView.findViewById(id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.textSection;
      TextView textSection = rootView.findViewById(id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ListItemSupportVideoBinding((ConstraintLayout) rootView, imageTitle, imageVideo,
          textSection, textTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
