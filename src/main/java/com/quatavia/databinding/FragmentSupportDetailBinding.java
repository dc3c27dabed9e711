/*
 * Binds fragment_support_detail, exposing a divider view, an AdvancedWebView and two TextViews
 * under a ConstraintLayout root. Both inflate overloads inflate detached, optionally add the root
 * to the parent, and pass it to bind. bind resolves the four ids in order and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class FragmentSupportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Typed as AdvancedWebView from the im.delight library, so the view under textContent must be
   * that class.
   */
  @NonNull
  public final AdvancedWebView textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  private FragmentSupportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AdvancedWebView textContent, @NonNull TextView textDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_support_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // If bottom_line exists but textContent is absent, id holds R.id.textContent when the block
      // is left, and the message names textContent.
      id = R.id.textContent;
      AdvancedWebView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root only now, after all four views are known to exist.
      return new FragmentSupportDetailBinding((ConstraintLayout) rootView, bottomLine, textContent,
          textDate, textTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
