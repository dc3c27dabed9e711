/*
 * Binds the recipes_description layout: a LinearLayout root holding a Back image, a RelativeLayout
 * ViewLayout, a bottom_line view and a PullToZoomScrollViewEx from the pull-to-zoom library. Both
 * inflate paths inflate the layout and then call bind, which checks the four ids in order and
 * returns a holder only when all are found. Otherwise it throws, naming the first absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.quatavia.R;

public final class RecipesDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final RelativeLayout ViewLayout;

  /**
   * Typed only as View, so the layout can use any view class for bottom_line; no cast to a
   * narrower type is made.
   */
  @NonNull
  public final View bottomLine;

  /**
   * findViewById is generic, so the assignment in bind casts to PullToZoomScrollViewEx; a
   * scroll_view of another class throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final PullToZoomScrollViewEx scrollView;

  private RecipesDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView Back,
      @NonNull RelativeLayout ViewLayout, @NonNull View bottomLine,
      @NonNull PullToZoomScrollViewEx scrollView) {
    this.rootView = rootView;
    this.Back = Back;
    this.ViewLayout = ViewLayout;
    this.bottomLine = bottomLine;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here, because attaching is left to the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recipes_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesDescriptionBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.Back;
      ImageView Back = rootView.findViewById(id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.ViewLayout;
      RelativeLayout ViewLayout = rootView.findViewById(id);
      if (ViewLayout == null) {
        break missingId;
      }

      // Ids bottom_line and scroll_view map to fields bottomLine and scrollView, so the field
      // names follow the ids in camel case.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      PullToZoomScrollViewEx scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout for this cast to succeed.
      return new RecipesDescriptionBinding((LinearLayout) rootView, Back, ViewLayout, bottomLine,
          scrollView);
    }
    // id still holds whichever of the four ids was looked up last, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
