/*
 * Binds the progress image and the message text of the view_loading_panel layout. inflate attaches
 * the layout's views to the given parent and binds against that parent, which becomes the
 * binding's root. bind can also be called on any view that already holds both ids. A missing child
 * ends binding with a NullPointerException that carries the resource name of the absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewLoadingPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView txtLoadingPanelMessage;

  private ViewLoadingPanelBinding(@NonNull View rootView, @NonNull ImageView imgProgress,
      @NonNull TextView txtLoadingPanelMessage) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.txtLoadingPanelMessage = txtLoadingPanelMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, so the failure names the argument rather than surfacing
    // inside the inflater or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loading_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageView imgProgress = rootView.findViewById(R.id.img_progress);
      if (imgProgress == null) {
        id = R.id.img_progress;
        break missingId;
      }

      TextView txtLoadingPanelMessage = rootView.findViewById(R.id.txt_loading_panel_message);
      if (txtLoadingPanelMessage == null) {
        id = R.id.txt_loading_panel_message;
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is null.
      return new ViewLoadingPanelBinding(rootView, imgProgress, txtLoadingPanelMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
