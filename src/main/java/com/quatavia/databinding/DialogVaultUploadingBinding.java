/*
 * Binds the six child views of the dialog_vault_uploading layout, whose root is a CardView, to
 * final fields. inflate builds the layout and hands it to bind, which looks up each child by id
 * and throws with the resource name of the first one that is missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class DialogVaultUploadingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to CardView, so the layout's top element must be
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAttachDocument;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromPhotos;

  @NonNull
  public final TextView tvTakePicture;

  /**
   * Plain View fields: only the base View API is available, whatever the layout element actually
   * is.
   */
  @NonNull
  public final View viewFromPhotos;

  @NonNull
  public final View viewTakePicture;

  private DialogVaultUploadingBinding(@NonNull CardView rootView,
      @NonNull TextView tvAttachDocument, @NonNull TextView tvCancel, @NonNull TextView tvFromPhotos,
      @NonNull TextView tvTakePicture, @NonNull View viewFromPhotos,
      @NonNull View viewTakePicture) {
    this.rootView = rootView;
    this.tvAttachDocument = tvAttachDocument;
    this.tvCancel = tvCancel;
    this.tvFromPhotos = tvFromPhotos;
    this.tvTakePicture = tvTakePicture;
    this.viewFromPhotos = viewFromPhotos;
    this.viewTakePicture = viewTakePicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVaultUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaultUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachToRoot is false so the inflated root,
    // not parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_vault_uploading, parent, false);
    // Manual attach; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVaultUploadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still set.
    missingId: {
      id = R.id.tvAttachDocument;
      TextView tvAttachDocument = rootView.findViewById(id);
      if (tvAttachDocument == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFromPhotos;
      TextView tvFromPhotos = rootView.findViewById(id);
      if (tvFromPhotos == null) {
        break missingId;
      }

      id = R.id.tvTakePicture;
      TextView tvTakePicture = rootView.findViewById(id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.viewFromPhotos;
      View viewFromPhotos = rootView.findViewById(id);
      if (viewFromPhotos == null) {
        break missingId;
      }

      id = R.id.viewTakePicture;
      View viewTakePicture = rootView.findViewById(id);
      if (viewTakePicture == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the CardView cast is checked here.
      return new DialogVaultUploadingBinding((CardView) rootView, tvAttachDocument, tvCancel,
          tvFromPhotos, tvTakePicture, viewFromPhotos, viewTakePicture);
    }
    // For example, a missing tvCancel yields a name ending in id/tvCancel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
