/*
 * Binds the list_item_notes_view layout: a ConstraintLayout root with three image views and seven
 * text views. Both inflate overloads build the tree and pass it to bind, which looks up the ten
 * children by ID in a fixed order. The private constructor is called only after every lookup has
 * succeeded, so an instance never holds a null child. A missing child ends in an exception naming
 * its ID, and because the fields are final each binding stays tied to the tree it was built from.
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

public final class ListItemNotesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareEducator;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEducatorText;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private so that bind is the only caller; it only assigns the ten children and the root and
   * performs no checks.
   */
  private ListItemNotesViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenu,
      @NonNull ImageView imgShare, @NonNull ImageView imgShareEducator,
      @NonNull TextView tvAttachmentTitle, @NonNull TextView tvCreatedBy, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvEducatorText, @NonNull TextView tvServices,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.imgShare = imgShare;
    this.imgShareEducator = imgShareEducator;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvEducatorText = tvEducatorText;
    this.tvServices = tvServices;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.list_item_notes_view, parent, false);
    // attachToParent true with a null parent fails on this call, so the two-argument form is the
    // one to use when no container exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the shared error code; the constructor call at the end of the
    // block runs only if all ten lookups return a view.
    missingId: {
      // The three image views are checked before the text views, so when several are absent the
      // earliest in this order is named; for example, a layout lacking imgShareEducator and tvDate
      // reports imgShareEducator.
      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgShareEducator;
      ImageView imgShareEducator = rootView.findViewById(id);
      if (imgShareEducator == null) {
        break missingId;
      }

      id = R.id.tvAttachmentTitle;
      TextView tvAttachmentTitle = rootView.findViewById(id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      TextView tvCreatedBy = rootView.findViewById(id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEducatorText;
      TextView tvEducatorText = rootView.findViewById(id);
      if (tvEducatorText == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException here,
      // after every lookup has passed.
      return new ListItemNotesViewBinding((ConstraintLayout) rootView, imgMenu, imgShare,
          imgShareEducator, tvAttachmentTitle, tvCreatedBy, tvDate, tvDescription, tvEducatorText,
          tvServices, tvSubject);
    }
    // id holds the ID whose lookup just returned null; getResourceName turns it into the full
    // resource name placed after the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
