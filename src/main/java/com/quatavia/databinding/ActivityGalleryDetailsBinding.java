/*
 * Binds the activity_gallery_details layout, whose FrameLayout root is also exposed as
 * galleryContainer. Both inflate methods end in bind, which only checks that the root is non-null
 * and casts it, with no child lookups.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ActivityGalleryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout galleryContainer;

  private ActivityGalleryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout galleryContainer) {
    this.rootView = rootView;
    this.galleryContainer = galleryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryDetailsBinding bind(@NonNull View rootView) {
    // Nothing here calls findViewById, so a null root is caught explicitly, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // galleryContainer and rootView end up as the same object; a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout galleryContainer = (FrameLayout) rootView;

    return new ActivityGalleryDetailsBinding((FrameLayout) rootView, galleryContainer);
  }
}
