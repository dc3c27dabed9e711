/*
 * Inflates or wraps the list_item_child_gallery layout and exposes an ImageButton and a TextView
 * found by id, plus viewBackground, which is the ConstraintLayout root itself. bind requires both
 * children and throws an exception naming the first missing id. It then reuses the root for
 * viewBackground, so getRoot() and viewBackground always return the same object.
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

public final class ListItemChildGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgCheck;

  @NonNull
  public final TextView txtTitle;

  /**
   * Not looked up by id: bind assigns the root to it, so changing its background, listeners or
   * padding changes the whole item.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemChildGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgCheck, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChildGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChildGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and returned as its own root; attaching happens only through
    // addView below when requested.
    View root = inflater.inflate(R.layout.list_item_child_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChildGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only imgCheck and txt_title can fail here; viewBackground cannot be missing because it is
    // the root.
    missingId: {
      id = R.id.imgCheck;
      ImageButton imgCheck = (ImageButton) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // No null check is needed, because the findViewById calls above would already have thrown on
      // a null rootView.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemChildGalleryBinding((ConstraintLayout) rootView, imgCheck, txtTitle,
          viewBackground);
    }
    // Reached only through a break, with id holding R.id.imgCheck or R.id.txt_title, whichever was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
