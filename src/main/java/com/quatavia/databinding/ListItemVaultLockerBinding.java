/*
 * Binds the list_item_vault_locker layout: a document image, a name text and a date-time text
 * found by ID, plus viewVaultBg, which is the root ConstraintLayout itself rather than a separate
 * child. inflate always leads into bind. bind checks the three children in order and stops at the
 * first one missing, so the error names only that view even if later ones are also absent.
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

public final class ListItemVaultLockerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final TextView tvDocumentDateTime;

  @NonNull
  public final TextView tvDocumentName;

  /**
   * The same object as rootView; changes made through either field affect the one root layout.
   */
  @NonNull
  public final ConstraintLayout viewVaultBg;

  private ListItemVaultLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDocument, @NonNull TextView tvDocumentDateTime,
      @NonNull TextView tvDocumentName, @NonNull ConstraintLayout viewVaultBg) {
    this.rootView = rootView;
    this.imageDocument = imageDocument;
    this.tvDocumentDateTime = tvDocumentDateTime;
    this.tvDocumentName = tvDocumentName;
    this.viewVaultBg = viewVaultBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVaultLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVaultLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_vault_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVaultLockerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order is image, date-time, name. With both the image and the name missing, only the
    // image's ID reaches the message.
    missingId: {
      id = R.id.image_document;
      ImageView imageDocument = rootView.findViewById(id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.tv_document_dateTime;
      TextView tvDocumentDateTime = rootView.findViewById(id);
      if (tvDocumentDateTime == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = rootView.findViewById(id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // Not looked up by ID: the root doubles as the background view, so no missing-view check
      // applies to it.
      ConstraintLayout viewVaultBg = (ConstraintLayout) rootView;

      return new ListItemVaultLockerBinding((ConstraintLayout) rootView, imageDocument,
          tvDocumentDateTime, tvDocumentName, viewVaultBg);
    }
    // Resolves the failed id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
