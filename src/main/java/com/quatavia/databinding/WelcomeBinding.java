/*
 * Gives typed access to the seven named child views of the welcome layout and to its
 * RelativeLayout root. The inflate overloads create the layout and hand its root to bind. bind
 * checks each ID in a fixed order, stops at the first one it cannot find and throws with that
 * resource name. Otherwise it builds the holder.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FontTextView_Bold loginView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final FontTextView_SemiBold staticText;

  @NonNull
  public final FontTextView_Bold welcome;

  @NonNull
  public final LinearLayout welcomeview;

  /**
   * Private, so a holder exists only once bind has found every field's view.
   */
  private WelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Logo,
      @NonNull ImageView bg, @NonNull FontTextView_Bold loginView, @NonNull ImageView nextIcon,
      @NonNull FontTextView_SemiBold staticText, @NonNull FontTextView_Bold welcome,
      @NonNull LinearLayout welcomeview) {
    this.rootView = rootView;
    this.Logo = Logo;
    this.bg = bg;
    this.loginView = loginView;
    this.nextIcon = nextIcon;
    this.staticText = staticText;
    this.welcome = welcome;
    this.welcomeview = welcomeview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The narrower RelativeLayout type lets callers use RelativeLayout methods on the root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the welcome root, which is what bind needs; any
    // attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can name the view that was
    // absent.
    int id;
    // Lookups run in a fixed order from Logo to welcomeview, so when several views are absent the
    // error names the earliest one in that order.
    missingId: {
      id = R.id.Logo;
      // The casts are unchecked until run time: a view with this ID of a different class throws
      // ClassCastException rather than the missing-view error.
      ImageView Logo = (ImageView) rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.loginView;
      FontTextView_Bold loginView = (FontTextView_Bold) rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      ImageView nextIcon = (ImageView) rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.staticText;
      FontTextView_SemiBold staticText = (FontTextView_SemiBold) rootView.findViewById(id);
      if (staticText == null) {
        break missingId;
      }

      id = R.id.welcome;
      FontTextView_Bold welcome = (FontTextView_Bold) rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcomeview;
      LinearLayout welcomeview = (LinearLayout) rootView.findViewById(id);
      if (welcomeview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new WelcomeBinding((RelativeLayout) rootView, Logo, bg, loginView, nextIcon,
          staticText, welcome, welcomeview);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
