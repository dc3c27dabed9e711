/*
 * Binds the fragment_fa_image layout, a RelativeLayout root with one required ImageView. inflate
 * builds the tree and calls bind, which finds the image by id, throws with its resource name if
 * absent, and wraps root and image.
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

public final class FragmentFaImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Image;

  private FragmentFaImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Image) {
    this.rootView = rootView;
    this.Image = Image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fa_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaImageBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // With a single lookup, a break here can only mean the Image view is missing, so the message
    // always names Image.
    missingId: {
      id = R.id.Image;
      // This cast and the root cast below throw ClassCastException if the view under Image is not
      // an ImageView or the root is not a RelativeLayout.
      ImageView Image = (ImageView) rootView.findViewById(id);
      if (Image == null) {
        break missingId;
      }

      return new FragmentFaImageBinding((RelativeLayout) rootView, Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
