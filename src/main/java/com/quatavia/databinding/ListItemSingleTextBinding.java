/*
 * Binds a list row with a ConstraintLayout root that holds a forward ImageButton and a title
 * TextView. inflate produces the tree and calls bind. bind finds the two children by id and reuses
 * the root as viewBackground, so the three fields cover two child views plus the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgForwardChild;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemSingleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgForwardChild, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.imgForwardChild = imgForwardChild;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the row itself rather than the parent, so bind receives the
    // ConstraintLayout root it casts.
    View root = inflater.inflate(R.layout.list_item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first missing view, so only that one is
      // reported.
      id = R.id.img_forward_child;
      ImageButton imgForwardChild = rootView.findViewById(id);
      if (imgForwardChild == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // viewBackground is the root itself rather than a child, so it needs no lookup and cannot be
      // missing. It is the same object that getRoot returns.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemSingleTextBinding((ConstraintLayout) rootView, imgForwardChild, txtTitle,
          viewBackground);
    }
    // The message names whichever of img_forward_child or txt_title was absent, because id was set
    // just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
