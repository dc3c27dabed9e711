/*
 * Binds a medical-item info row. Its ConstraintLayout root holds a description container, a file
 * icon, title and description texts, and a divider. inflate produces the unattached root and hands
 * it to bind. bind resolves each child by ID in a fixed order and throws with the first missing
 * ID's name. The root doubles as viewBackground, so callers styling the background act on the
 * whole row.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemProfileMedicalItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID as a LinearLayout; a view with this ID of any other type would fail the
   * implicit cast in findViewById's generic return.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Same view object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final View viewDivider;

  private ListItemProfileMedicalItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull ImageView imgFileIcon,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle,
      @NonNull ConstraintLayout viewBackground, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.imgFileIcon = imgFileIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileMedicalItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileMedicalItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as this layout's root; attaching is done afterwards only
    // if requested. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile_medical_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileMedicalItemInfoBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID for the error message.
    int id;
    // id records each lookup before it runs, so a break leaves it on the missing view. For
    // example, if img_file_icon is absent, description_layout is found, the next lookup breaks,
    // and the message names img_file_icon.
    missingId: {
      id = R.id.description_layout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.img_file_icon;
      ImageView imgFileIcon = rootView.findViewById(id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be the missing view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemProfileMedicalItemInfoBinding((ConstraintLayout) rootView, descriptionLayout,
          imgFileIcon, txtDescription, txtTitle, viewBackground, viewDivider);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
