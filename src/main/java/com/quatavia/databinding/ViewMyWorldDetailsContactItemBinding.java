/*
 * Binds the view_my_world_details_contact_item layout into a caller-supplied parent. The parent
 * itself becomes the binding's root, and bind then resolves five required children or throws
 * naming the first missing id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewMyWorldDetailsContactItemBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever container was passed in, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgContactIcon;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtValue;

  private ViewMyWorldDetailsContactItemBinding(@NonNull View rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgContactIcon,
      @NonNull ImageView imgFavorite, @NonNull TextView txtLabel, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgContactIcon = imgContactIcon;
    this.imgFavorite = imgFavorite;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyWorldDetailsContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the inflated views to parent.
    inflater.inflate(R.layout.view_my_world_details_contact_item, parent);
    // Binds against parent, so getRoot returns the caller's container and lookups search
    // everything inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewMyWorldDetailsContactItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_contact_icon;
      ImageView imgContactIcon = rootView.findViewById(id);
      if (imgContactIcon == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      return new ViewMyWorldDetailsContactItemBinding(rootView, guideline, imgContactIcon,
          imgFavorite, txtLabel, txtValue);
    }
    // Runs only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
