/*
 * Wraps the inflated wiki article layout so callers reach its header, loading panel, date and
 * title text views and web view through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which searches the root for each required id in a fixed order. It
 * builds the binding only when every view is present; otherwise it throws a NullPointerException
 * naming the first absent id. The root must be a ConstraintLayout, since bind casts it when
 * constructing the instance.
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
import com.quatavia.views.ViewLoadingPanel;

import im.delight.android.webview.AdvancedWebView;

public final class FragmentWikiArticleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomheaderWikiBinding customHeader;

  @NonNull
  public final ViewLoadingPanel holderLoadingPanel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AdvancedWebView webViewHubwiki;

  /**
   * Private so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private FragmentWikiArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderWikiBinding customHeader,
      @NonNull ViewLoadingPanel holderLoadingPanel,
      @NonNull TextView tvDate,
      @NonNull TextView tvTitle,
      @NonNull AdvancedWebView webViewHubwiki) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.holderLoadingPanel = holderLoadingPanel;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.webViewHubwiki = webViewHubwiki;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while still
    // returning the inflated root; attaching is then done by hand below. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_wiki_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiArticleViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.custom_Header;
      // findViewById also searches descendants, so each required view may sit at any depth under
      // the root.
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      CustomheaderWikiBinding binding_customHeader = CustomheaderWikiBinding.bind(customHeader);

      id = R.id.holder_loading_panel;
      ViewLoadingPanel holderLoadingPanel = (ViewLoadingPanel) rootView.findViewById(id);
      if (holderLoadingPanel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewHubwiki;
      AdvancedWebView webViewHubwiki = (AdvancedWebView) rootView.findViewById(id);
      if (webViewHubwiki == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentWikiArticleViewBinding((ConstraintLayout) rootView, binding_customHeader,
          holderLoadingPanel, tvDate, tvTitle, webViewHubwiki);
    }
    // Reached only through a break, with id still set to the failed lookup: if tvDate is absent,
    // id was assigned R.id.tvDate just before the check, so that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
