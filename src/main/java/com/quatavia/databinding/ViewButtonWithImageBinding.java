/*
 * Binds view_button_with_image, an AppCompatImageView icon and a TextView text that are inflated
 * directly into a required parent, which also serves as the binding's root. bind checks icon
 * first, then text, and throws on the first one not found.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewButtonWithImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private ViewButtonWithImageBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the content is attached to parent and every lookup runs
    // against it; a null here throws NullPointerException naming parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_button_with_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewButtonWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // rootView is kept as a plain View with no cast, so any ViewGroup that holds both children
      // can be bound.
      return new ViewButtonWithImageBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
