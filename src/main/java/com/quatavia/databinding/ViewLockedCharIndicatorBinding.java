/*
 * Wraps the view_locked_char_indicator layout, whose root is itself a single ImageView, so there
 * are no child lookups. bind casts the root and exposes it twice, once as the root and once as
 * imgView. inflate returns the detached view, or first adds it to parent when attachToParent is
 * true.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewLockedCharIndicatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgView;

  private ViewLockedCharIndicatorBinding(@NonNull ImageView rootView, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockedCharIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockedCharIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_locked_char_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockedCharIndicatorBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case rejected before the cast; a root
    // that is not an ImageView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgView = (ImageView) rootView;

    return new ViewLockedCharIndicatorBinding((ImageView) rootView, imgView);
  }
}
