/*
 * Binds the popup_gallery layout, whose ConstraintLayout root holds one RecyclerView exposed as
 * recyclerPopupGallery. The inflate overloads build the layout and pass its root to bind, which
 * checks that the RecyclerView is present before constructing the binding.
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

public final class PopupGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerPopupGallery;

  private PopupGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPopupGallery) {
    this.rootView = rootView;
    this.recyclerPopupGallery = recyclerPopupGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. When
    // attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGalleryBinding bind(@NonNull View rootView) {
    int id;
    // If no view under rootView has the RecyclerView's ID, the break skips construction and the ID
    // left in id names it in the thrown exception.
    missingId: {
      id = R.id.recycler_popup_gallery;
      RecyclerView recyclerPopupGallery = rootView.findViewById(id);
      if (recyclerPopupGallery == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a ConstraintLayout.
      return new PopupGalleryBinding((ConstraintLayout) rootView, recyclerPopupGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
