/*
 * Gives typed access to the activity_display_file layout: a zoomable PhotoView, a WebView and a
 * loading panel inside a ConstraintLayout. inflate builds the layout and passes its root to bind,
 * which looks up the three children by id and fails with an exception naming the first absent one.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class ActivityDisplayFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final ViewLoadingPanel loadingPanel;

  @NonNull
  public final WebView webView;

  private ActivityDisplayFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgView, @NonNull ViewLoadingPanel loadingPanel,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.loadingPanel = loadingPanel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_display_file, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // img_view is looked up first, so it is the id reported when it is missing along with
      // others.
      id = R.id.img_view;
      PhotoView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      ViewLoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityDisplayFileBinding((ConstraintLayout) rootView, imgView, loadingPanel,
          webView);
    }
    // id holds the failed lookup; getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
