/*
 * Binds view_child_selection_indicator: a ConstraintLayout holding a background view, a round
 * avatar from the CircleImageView library, an indicator ImageView and a title TextView. The
 * inflate overloads create the tree and pass its root to bind, which resolves the four children in
 * field order and constructs the binding only if all are found; otherwise it throws, naming the
 * first absent ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewChildSelectionIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View backgroundSelection;

  @NonNull
  public final CircleImageView imgChildAvatar;

  @NonNull
  public final ImageView imgSelectionAvailableIndicator;

  @NonNull
  public final TextView txtTitle;

  private ViewChildSelectionIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundSelection, @NonNull CircleImageView imgChildAvatar,
      @NonNull ImageView imgSelectionAvailableIndicator, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundSelection = backgroundSelection;
    this.imgChildAvatar = imgChildAvatar;
    this.imgSelectionAvailableIndicator = imgSelectionAvailableIndicator;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildSelectionIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildSelectionIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return parent instead, and bind would cast and search that.
    View root = inflater.inflate(R.layout.view_child_selection_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildSelectionIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View backgroundSelection = rootView.findViewById(R.id.background_selection);
      if (backgroundSelection == null) {
        id = R.id.background_selection;
        break missingId;
      }
      // Each cast assumes the layout declares the matching widget type; a different type under
      // this ID throws ClassCastException rather than the missing-view error.
      CircleImageView imgChildAvatar = (CircleImageView) rootView.findViewById(R.id.img_child_avatar);
      if (imgChildAvatar == null) {
        id = R.id.img_child_avatar;
        break missingId;
      }
      ImageView imgSelectionAvailableIndicator = (ImageView) rootView.findViewById(R.id.img_selection_available_indicator);
      if (imgSelectionAvailableIndicator == null) {
        id = R.id.img_selection_available_indicator;
        break missingId;
      }
      TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        id = R.id.txt_title;
        break missingId;
      }
      return new ViewChildSelectionIndicatorBinding((ConstraintLayout) rootView, backgroundSelection,
          imgChildAvatar, imgSelectionAvailableIndicator, txtTitle);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the message reads
    // like Missing required view with ID: <package>:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
