/*
 * Gives typed access to the list_item_merge_child layout: a round CircleImageView icon and three
 * text views for title, status and service info, held under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind looks up the four children in a fixed order
 * and stops at the first one that is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemMergeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final TextView txtServiceInfo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private ListItemMergeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgIcon, @NonNull TextView txtServiceInfo,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtServiceInfo = txtServiceInfo;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMergeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMergeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the optional addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_merge_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMergeChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_icon, txt_service_info, txt_status, txt_title; if both img_icon and
    // txt_status were missing, only img_icon would be reported, since the block exits on the first
    // null.
    missingId: {
      id = R.id.img_icon;
      CircleImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_service_info;
      TextView txtServiceInfo = rootView.findViewById(id);
      if (txtServiceInfo == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemMergeChildBinding((ConstraintLayout) rootView, imgIcon, txtServiceInfo,
          txtStatus, txtTitle);
    }
    // The message carries the package-qualified name that getResourceName returns for the failing
    // id, and the exception is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
