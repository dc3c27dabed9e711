/*
 * Binds the list_item_gallery row: an ImageView, title and description TextViews and a plain View
 * inside a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves the
 * four ids in field order and throws with the first missing one. On success it returns a holder
 * whose references point into that tree.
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

public final class ListItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain View, so any widget with the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ListItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUserAvatar, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgUserAvatar = imgUserAvatar;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets parent's layout params without being attached. The explicit addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is img_user_avatar, tv_Des, tv_title, view. For a row lacking tv_Des, the
    // block is left before tv_title and view are tried, so only tv_Des is reported.
    missingId: {
      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_Des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A wrong root type
      // is therefore seen only when no child is missing.
      return new ListItemGalleryBinding((ConstraintLayout) rootView, imgUserAvatar, tvDes, tvTitle,
          view);
    }
    // The id becomes a name like package:id/tv_title, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
