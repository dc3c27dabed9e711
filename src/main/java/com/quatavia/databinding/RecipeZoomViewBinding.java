/*
 * Binds the recipe_zoom_view layout, whose RelativeLayout root must contain a Title text view and
 * an image view with id iv_zoom. Both inflate overloads inflate the layout and then hand the root
 * to bind, which either returns a holder with both views or throws naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class RecipeZoomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView_SemiBold Title;

  @NonNull
  public final ImageView ivZoom;

  private RecipeZoomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold Title, @NonNull ImageView ivZoom) {
    this.rootView = rootView;
    this.Title = Title;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent, when given, only supplies layout parameters. The
    // optional attach follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeZoomViewBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.Title;
      FontTextView_SemiBold Title = rootView.findViewById(id);
      if (Title == null) {
        break missingId;
      }

      // The layout id is iv_zoom while the field is ivZoom, so renaming the id in the layout
      // changes the field name too.
      id = R.id.iv_zoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new RecipeZoomViewBinding((RelativeLayout) rootView, Title, ivZoom);
    }
    // id holds R.id.Title or R.id.iv_zoom, whichever lookup failed first, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
