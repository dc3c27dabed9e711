/*
 * Binds fragment_simple_webview: a WebView with title, update-date and back-to-login TextViews
 * plus an AppCompat Toolbar, all under a ConstraintLayout root. The static inflate methods create
 * the view tree and pass it to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentSimpleWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final TextView legalDocTitle;

  @NonNull
  public final TextView legalDocUpdateDate;

  /**
   * A plain android.webkit.WebView; this class configures nothing on it.
   */
  @NonNull
  public final WebView simpleWebview;

  /**
   * An androidx.appcompat Toolbar. FragmentProfileMainBinding reads the same R.id.toolbar as a
   * LinearLayout, so the class under this id depends on which layout is bound.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentSimpleWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToLogin, @NonNull TextView legalDocTitle,
      @NonNull TextView legalDocUpdateDate, @NonNull WebView simpleWebview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.legalDocTitle = legalDocTitle;
    this.legalDocUpdateDate = legalDocUpdateDate;
    this.simpleWebview = simpleWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below is what puts the root into parent.
    View root = inflater.inflate(R.layout.fragment_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_to_login;
      TextView backToLogin = rootView.findViewById(id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.legal_doc_title;
      TextView legalDocTitle = rootView.findViewById(id);
      if (legalDocTitle == null) {
        break missingId;
      }

      id = R.id.legal_doc_update_date;
      TextView legalDocUpdateDate = rootView.findViewById(id);
      if (legalDocUpdateDate == null) {
        break missingId;
      }

      id = R.id.simple_webview;
      WebView simpleWebview = rootView.findViewById(id);
      if (simpleWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning findViewById's result to Toolbar requires that class; any other view under this
      // id in this layout throws ClassCastException here.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once all five lookups returned non-null views.
      return new FragmentSimpleWebviewBinding((ConstraintLayout) rootView, backToLogin,
          legalDocTitle, legalDocUpdateDate, simpleWebview, toolbar);
    }
    // Only reached through a break; id is the last id assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
