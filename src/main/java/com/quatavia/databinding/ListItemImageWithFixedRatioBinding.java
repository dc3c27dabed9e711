/*
 * Wraps the inflated list_item_image_with_fixed_ratio layout, whose root is itself an
 * ImageViewWithFixedAspectRatio, so getRoot and the image field return the same view. Both inflate
 * overloads lead to bind, which only null-checks and casts the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ImageViewWithFixedAspectRatio;

@SuppressWarnings("ALL")
public final class ListItemImageWithFixedRatioBinding implements ViewBinding {
  @NonNull
  private final ImageViewWithFixedAspectRatio rootView;

  @NonNull
  public final ImageViewWithFixedAspectRatio image;

  private ListItemImageWithFixedRatioBinding(
      @NonNull ImageViewWithFixedAspectRatio rootView,
      @NonNull ImageViewWithFixedAspectRatio image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageViewWithFixedAspectRatio getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageWithFixedRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageWithFixedRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.list_item_image_with_fixed_ratio, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageWithFixedRatioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup here. A root of any other type throws ClassCastException at this cast.
    ImageViewWithFixedAspectRatio image = (ImageViewWithFixedAspectRatio) rootView;

    return new ListItemImageWithFixedRatioBinding((ImageViewWithFixedAspectRatio) rootView, image);
  }
}
