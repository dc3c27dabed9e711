/*
 * Binds the educate_list_item layout: seven child views are looked up by id, and an eighth field,
 * viewBackground, is simply the root ConstraintLayout itself. inflate inflates the layout and
 * passes its root to bind, which throws, naming the first id it cannot find. Layout ids in
 * snake_case such as tv_title are mapped to camelCase fields such as tvTitle.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class EducateListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier: it sits at the edge of the views it references and moves as they
   * resize, so views constrained to it follow them.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout descriptionGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView obImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView and getRoot(), not a separate child; changing its background or
   * padding changes the whole item.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  /**
   * Private: only bind constructs this, with each argument already checked for null.
   */
  private EducateListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout descriptionGroup, @NonNull View divider, @NonNull ImageView obImage,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.descriptionGroup = descriptionGroup;
    this.divider = divider;
    this.obImage = obImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the returned view the item root
    // rather than parent.
    View root = inflater.inflate(R.layout.educate_list_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducateListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits this block past the return, leaving id as the id of the missing view for
    // the throw below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // Resource ids keep their layout spelling, here description_group, while the field uses
      // camelCase.
      id = R.id.description_group;
      LinearLayout descriptionGroup = rootView.findViewById(id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ob_image;
      ImageView obImage = rootView.findViewById(id);
      if (obImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself serves as the background view, so this step can
      // never fail, but the cast requires the root to be a ConstraintLayout.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      // Both this cast and the one before it act on the same root object.
      return new EducateListItemBinding((ConstraintLayout) rootView, barrier, descriptionGroup,
          divider, obImage, tvDescription, tvName, tvTitle, viewBackground);
    }
    // Maps the failing id to its full resource name, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through both inflate overloads to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
