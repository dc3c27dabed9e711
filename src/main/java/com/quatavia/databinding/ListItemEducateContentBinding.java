/*
 * Binds a ConstraintLayout that holds a title TextView and an AdvancedWebView exposed as
 * txtContent. inflate builds list_item_educate_content and optionally attaches it, and bind
 * collects the children and throws with the resource name of the first one not found.
 * contentHolder is the root itself.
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

import im.delight.android.webview.AdvancedWebView;

/**
 * A view binding class for the layout list_item_educate_content.xml
 */
public final class ListItemEducateContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final AdvancedWebView txtContent;

  @NonNull
  public final TextView txtContentTitle;

  private ListItemEducateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentHolder, @NonNull AdvancedWebView txtContent,
      @NonNull TextView txtContentTitle) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.txtContent = txtContent;
    this.txtContentTitle = txtContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEducateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEducateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the view unattached. The conditional addView below attaches it
    // once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_educate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEducateContentBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the code after the labeled block can report which view was
    // absent.
    int id;
    missingId: {
      // contentHolder is the root, so it is cast before any ID check. No break can occur before id
      // is first assigned below, so the error path always has an ID to name.
      ConstraintLayout contentHolder = (ConstraintLayout) rootView;

      // The web view is looked up first. If it is missing, the title lookup is never attempted.
      id = R.id.txt_content;
      AdvancedWebView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      TextView txtContentTitle = rootView.findViewById(id);
      if (txtContentTitle == null) {
        break missingId;
      }

      return new ListItemEducateContentBinding((ConstraintLayout) rootView, contentHolder,
          txtContent, txtContentTitle);
    }
    // For example, if the web view is absent, id still holds txt_content and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
