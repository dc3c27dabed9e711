/*
 * Wraps the list_item_web_view layout, whose root is itself an AdvancedWebView, so getRoot and
 * webView return the same instance. Inflation goes through bind, which checks only for a null root
 * and casts it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import im.delight.android.webview.AdvancedWebView;

public final class ListItemWebViewBinding implements ViewBinding {

  @NonNull
  private final AdvancedWebView rootView;

  @NonNull
  public final AdvancedWebView webView;

  private ListItemWebViewBinding(@NonNull AdvancedWebView rootView, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public AdvancedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added with addView when requested; this needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWebViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    AdvancedWebView webView = (AdvancedWebView) rootView;

    return new ListItemWebViewBinding((AdvancedWebView) rootView, webView);
  }
}
