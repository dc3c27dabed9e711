/*
 * Binds the profile_main layout, a RelativeLayout root with thirteen children: ImageViews,
 * TextViews, RelativeLayout containers, two plain Views and a CircleImageView. The inflate
 * overloads create the layout and call bind. bind looks up every child by ID in field order and
 * builds the binding once all are present; otherwise it throws naming the first missing ID.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalized fields such as Back and Logo use their layout IDs as they stand.
   */
  @NonNull
  public final ImageView Back;

  @NonNull
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final TextView Logout;

  @NonNull
  public final RelativeLayout NextLayout;

  @NonNull
  public final TextView Profile;

  /**
   * View and View2 are plain Views. The field View shares its simple name with android.view.View,
   * and Java tells the two apart by context.
   */
  @NonNull
  public final View View;

  @NonNull
  public final View View2;

  @NonNull
  public final RelativeLayout ViewLayout;

  @NonNull
  public final RelativeLayout ViewLayout1;

  @NonNull
  public final ImageView next;

  /**
   * Uses the same profile_image ID as ProfileItemsBinding. Each binding searches only its own
   * root, so the two do not clash.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textProfileName;

  /**
   * bind supplies these arguments in declaration order, and each has already been null-checked
   * there.
   */
  private ProfileMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Back,
      @NonNull RelativeLayout HeaderLayout, @NonNull ImageView Logo, @NonNull TextView Logout,
      @NonNull RelativeLayout NextLayout, @NonNull TextView Profile, @NonNull View View,
      @NonNull View View2, @NonNull RelativeLayout ViewLayout,
      @NonNull RelativeLayout ViewLayout1, @NonNull ImageView next,
      @NonNull CircleImageView profileImage, @NonNull TextView textProfileName) {
    this.rootView = rootView;
    this.Back = Back;
    this.HeaderLayout = HeaderLayout;
    this.Logo = Logo;
    this.Logout = Logout;
    this.NextLayout = NextLayout;
    this.Profile = Profile;
    this.View = View;
    this.View2 = View2;
    this.ViewLayout = ViewLayout;
    this.ViewLayout1 = ViewLayout1;
    this.next = next;
    this.profileImage = profileImage;
    this.textProfileName = textProfileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. The addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in sequence; each sets id first, so the break path knows which ID
    // failed.
    missingId: {
      id = R.id.Back;
      ImageView Back = rootView.findViewById(id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = rootView.findViewById(id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Logout;
      TextView Logout = rootView.findViewById(id);
      if (Logout == null) {
        break missingId;
      }

      id = R.id.NextLayout;
      RelativeLayout NextLayout = rootView.findViewById(id);
      if (NextLayout == null) {
        break missingId;
      }

      id = R.id.Profile;
      TextView Profile = rootView.findViewById(id);
      if (Profile == null) {
        break missingId;
      }

      // From here the local View hides the type name in expression positions. Later declarations
      // such as View View2 still compile because that position is read as a type.
      id = R.id.View;
      View View = rootView.findViewById(id);
      if (View == null) {
        break missingId;
      }

      id = R.id.View2;
      View View2 = rootView.findViewById(id);
      if (View2 == null) {
        break missingId;
      }

      id = R.id.ViewLayout;
      RelativeLayout ViewLayout = rootView.findViewById(id);
      if (ViewLayout == null) {
        break missingId;
      }

      id = R.id.ViewLayout1;
      RelativeLayout ViewLayout1 = rootView.findViewById(id);
      if (ViewLayout1 == null) {
        break missingId;
      }

      // The lowercase next is an ImageView, separate from the RelativeLayout NextLayout.
      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textProfileName;
      TextView textProfileName = rootView.findViewById(id);
      if (textProfileName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given anything other than a
      // RelativeLayout.
      return new ProfileMainBinding((RelativeLayout) rootView, Back, HeaderLayout, Logo, Logout,
          NextLayout, Profile, View, View2, ViewLayout, ViewLayout1, next, profileImage,
          textProfileName);
    }
    // For example, if NextLayout is absent, the lookups from Profile onward never run and the
    // message ends with com.quatavia:id/NextLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
