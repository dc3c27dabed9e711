/*
 * Binds a list item layout with a ConstraintLayout root that holds a divider, an image and three
 * text views, so callers reach them through fields instead of repeated lookups. inflate builds the
 * view tree and passes it to bind. bind finds each child by id in a fixed order and stops at the
 * first one that is absent. The fields are final and set once, so one binding always refers to the
 * views of one inflated item.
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

public final class ListItemServiceExpiredEducateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgEducate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  private ListItemServiceExpiredEducateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView imgEducate, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgEducate = imgEducate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceExpiredEducateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceExpiredEducateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added by hand just below, so
    // the same inflated root reaches bind whether or not it is attached.
    View root = inflater.inflate(R.layout.list_item_service_expired_educate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceExpiredEducateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block leaves id
    // naming the view that was not found. For example, if bottom_line, imgEducate and tvContent
    // are found but tvTitle is absent, id is R.id.tvTitle when the block ends.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgEducate;
      ImageView imgEducate = rootView.findViewById(id);
      if (imgEducate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ListItemServiceExpiredEducateBinding((ConstraintLayout) rootView, bottomLine,
          imgEducate, tvContent, tvTitle, tvWelcome);
    }
    // getResourceName turns the numeric id held in id into the resource name of the absent view,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
