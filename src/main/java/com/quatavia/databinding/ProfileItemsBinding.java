/*
 * Holds references into the profile_items layout, a RelativeLayout root with a FrameLayout, a
 * CircleImageView and a FontTextView_SemiBold. Both inflate paths go through bind, which finds the
 * three children by ID. If one is missing, it throws with that ID's resource name instead of
 * returning a partial binding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout profileFrame;

  /**
   * The field profileImage is looked up by the layout ID profile_image, so renaming that ID means
   * changing the lookup in bind.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final FontTextView_SemiBold textChild;

  private ProfileItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout profileFrame, @NonNull CircleImageView profileImage,
      @NonNull FontTextView_SemiBold textChild) {
    this.rootView = rootView;
    this.profileFrame = profileFrame;
    this.profileImage = profileImage;
    this.textChild = textChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. When attachToParent is true it
    // is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.profile_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order profileFrame, profile_image, textChild, and a break carries the
    // failing ID out in id.
    missingId: {
      id = R.id.profileFrame;
      FrameLayout profileFrame = rootView.findViewById(id);
      if (profileFrame == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textChild;
      FontTextView_SemiBold textChild = rootView.findViewById(id);
      if (textChild == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ProfileItemsBinding((RelativeLayout) rootView, profileFrame, profileImage,
          textChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
