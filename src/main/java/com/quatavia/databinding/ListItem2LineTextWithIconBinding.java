/*
 * Binds a list row made of a circular icon and title and subtitle text views on a ConstraintLayout
 * root. The inflate overloads produce the row and pass it to bind. bind looks up the icon,
 * subtitle and title by id and throws a NullPointerException naming the first one absent. The root
 * also serves as selectableBackground, so that field needs no lookup.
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

public final class ListItem2LineTextWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * Refers to the root itself, so anything set on it, such as a background or click handler,
   * applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout selectableBackground;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The first and third arguments are the same object when called from bind.
   */
  private ListItem2LineTextWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgIcon, @NonNull ConstraintLayout selectableBackground,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.selectableBackground = selectableBackground;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2LineTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2LineTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params that match the parent, such as
    // a RecyclerView, while returning the row itself.
    View root = inflater.inflate(R.layout.list_item_2_line_text_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2LineTextWithIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.img_icon;
      // CircleImageView comes from a third-party library; a view under this id of another type
      // throws ClassCastException.
      CircleImageView imgIcon = (CircleImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Cast without a null check because the root is never absent; id is not updated here, so a
      // later failure still reports its own id.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

      id = R.id.txt_subtitle;
      TextView txtSubtitle = (TextView) rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when the icon, subtitle and title were all found.
      return new ListItem2LineTextWithIconBinding((ConstraintLayout) rootView, imgIcon,
          selectableBackground, txtSubtitle, txtTitle);
    }
    // For example, a missing txt_subtitle leaves id as R.id.txt_subtitle, and that resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
