/*
 * Binds a label and a right-hand chevron button inside a layout that is merged into a caller's
 * container. inflate adds the layout's views under parent and bind looks up both ids in parent's
 * subtree, keeping parent as the root. A missing view makes bind throw with that view's resource
 * name.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewFieldWithDisclosureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgRightChevron;

  @NonNull
  public final TextView txtLabel;

  private ViewFieldWithDisclosureBinding(@NonNull View rootView,
      @NonNull ImageButton imgRightChevron, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.imgRightChevron = imgRightChevron;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldWithDisclosureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflate result is not used; bind works on parent directly, because the new children now
    // live under it.
    inflater.inflate(R.layout.view_field_with_disclosure, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFieldWithDisclosureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The chevron is looked up before the label, so when both are absent the error names
      // img_right_chevron.
      id = R.id.img_right_chevron;
      ImageButton imgRightChevron = (ImageButton) rootView.findViewById(id);
      if (imgRightChevron == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ViewFieldWithDisclosureBinding(rootView, imgRightChevron, txtLabel);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/img_right_chevron or id/txt_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
