/*
 * Wraps the erroralert layout so callers get its root RelativeLayout and four required children as
 * typed fields instead of looking each one up. Callers obtain an instance from either inflate
 * overload, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already have. bind checks every child before building the object, so a returned instance never
 * holds a null view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class ErroralertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Animatelayout;

  @NonNull
  public final RelativeLayout LinkLayout;

  @NonNull
  public final RelativeLayout btnOkay;

  @NonNull
  public final FontTextView_SemiBold message;

  private ErroralertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Animatelayout, @NonNull RelativeLayout LinkLayout,
      @NonNull RelativeLayout btnOkay, @NonNull FontTextView_SemiBold message) {
    this.rootView = rootView;
    this.Animatelayout = Animatelayout;
    this.LinkLayout = LinkLayout;
    this.btnOkay = btnOkay;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErroralertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErroralertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view, so attachment happens only below and only when asked; a true
    // attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.erroralert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErroralertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view; if LinkLayout and message are both absent, the exception
    // reports LinkLayout because it is checked first.
    missingId: {
      id = R.id.Animatelayout;
      RelativeLayout Animatelayout = rootView.findViewById(id);
      if (Animatelayout == null) {
        break missingId;
      }

      id = R.id.LinkLayout;
      RelativeLayout LinkLayout = rootView.findViewById(id);
      if (LinkLayout == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      RelativeLayout btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.message;
      FontTextView_SemiBold message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new ErroralertBinding((RelativeLayout) rootView, Animatelayout, LinkLayout, btnOkay,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
