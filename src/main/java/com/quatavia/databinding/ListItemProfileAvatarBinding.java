/*
 * Binds a profile avatar row. Its ConstraintLayout root holds a circular avatar image, a selector
 * image, a name label and two plain views, each exposed as a typed final field. inflate builds the
 * tree without attaching it, so bind receives the layout root. bind resolves the children by ID in
 * a fixed order and stops at the first one that is absent, throwing with that ID's resource name.
 * The root is reachable both through getRoot() and as selectionBackground.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgMemberAvatar;

  @NonNull
  public final ImageView imgMemberAvatarSelector;

  /**
   * Refers to the same view object as rootView.
   */
  @NonNull
  public final ConstraintLayout selectionBackground;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewTop;

  private ListItemProfileAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgMemberAvatar, @NonNull ImageView imgMemberAvatarSelector,
      @NonNull ConstraintLayout selectionBackground, @NonNull TextView txtMemberName,
      @NonNull View viewBackground, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgMemberAvatar = imgMemberAvatar;
    this.imgMemberAvatarSelector = imgMemberAvatarSelector;
    this.selectionBackground = selectionBackground;
    this.txtMemberName = txtMemberName;
    this.viewBackground = viewBackground;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not the parent. That
    // root is what bind casts and searches. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.list_item_profile_avatar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileAvatarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID for the error message.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // null. For example, if txt_member_name is absent, both image lookups succeed, the break
    // happens there, and the message names txt_member_name.
    missingId: {
      id = R.id.img_member_avatar;
      CircleImageView imgMemberAvatar = rootView.findViewById(id);
      if (imgMemberAvatar == null) {
        break missingId;
      }

      id = R.id.img_member_avatar_selector;
      ImageView imgMemberAvatarSelector = rootView.findViewById(id);
      if (imgMemberAvatarSelector == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as the selection background, so it can
      // never be reported missing. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout selectionBackground = (ConstraintLayout) rootView;

      id = R.id.txt_member_name;
      TextView txtMemberName = rootView.findViewById(id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others, and must match the layout exactly.
      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new ListItemProfileAvatarBinding((ConstraintLayout) rootView, imgMemberAvatar,
          imgMemberAvatarSelector, selectionBackground, txtMemberName, viewBackground, viewTop);
    }
    // Reached only through a break; the successful path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
