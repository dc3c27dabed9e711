/*
 * Binds the bottom navigation item layout: a FrameLayout root holding an icon and a semibold
 * label. Unlike the other bindings, the container field is the root itself rather than a child
 * found by id. Only the icon and text are looked up and can trigger the missing-view exception.
 * inflate and bind cooperate as usual: inflate detaches, optionally attaches, then delegates.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class BottomNavigationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final ImageView bottomNavigationItemIcon;

  @NonNull
  public final FontTextView_SemiBold bottomNavigationItemText;

  private BottomNavigationViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomNavigationContainer,
      @NonNull ImageView bottomNavigationItemIcon,
      @NonNull FontTextView_SemiBold bottomNavigationItemText) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomNavigationItemIcon = bottomNavigationItemIcon;
    this.bottomNavigationItemText = bottomNavigationItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so bind receives the FrameLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.bottom_navigation_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException even when both children exist, and no id is ever reported for the
      // container.
      FrameLayout bottomNavigationContainer = (FrameLayout) rootView;

      // Only two ids are checked. findViewById also matches the root itself, so the root carrying
      // this id would satisfy the check.
      id = R.id.bottom_navigation_item_icon;
      ImageView bottomNavigationItemIcon = rootView.findViewById(id);
      if (bottomNavigationItemIcon == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_item_text;
      FontTextView_SemiBold bottomNavigationItemText = rootView.findViewById(id);
      if (bottomNavigationItemText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both arguments are the same FrameLayout.
      return new BottomNavigationViewBinding((FrameLayout) rootView, bottomNavigationContainer,
          bottomNavigationItemIcon, bottomNavigationItemText);
    }
    // id always holds one of the two child ids here, because the container path never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
