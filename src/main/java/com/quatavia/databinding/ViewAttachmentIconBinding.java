/*
 * Binds view_attachment_icon, whose two ImageButtons, imgAttachIcon and imgPreviewIcon, are
 * inflated straight into a caller-supplied parent. There is no standalone inflate: the parent
 * itself becomes the binding root, and bind resolves both buttons under it, throwing if either is
 * missing.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewAttachmentIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgAttachIcon;

  @NonNull
  public final ImageButton imgPreviewIcon;

  private ViewAttachmentIconBinding(@NonNull View rootView, @NonNull ImageButton imgAttachIcon,
      @NonNull ImageButton imgPreviewIcon) {
    this.rootView = rootView;
    this.imgAttachIcon = imgAttachIcon;
    this.imgPreviewIcon = imgPreviewIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's content to parent, so the following bind
    // searches parent, and getRoot later returns parent rather than a new view.
    inflater.inflate(R.layout.view_attachment_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAttachmentIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById walks the whole parent, so another view with this ID already inside parent
      // can be matched instead of the newly inflated one.
      ImageButton imgAttachIcon = (ImageButton) rootView.findViewById(R.id.img_attach_icon);
      if (imgAttachIcon == null) {
        id = R.id.img_attach_icon;
        break missingId;
      }
      ImageButton imgPreviewIcon = (ImageButton) rootView.findViewById(R.id.img_preview_icon);
      if (imgPreviewIcon == null) {
        id = R.id.img_preview_icon;
        break missingId;
      }
      return new ViewAttachmentIconBinding(rootView, imgAttachIcon, imgPreviewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
