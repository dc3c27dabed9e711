/*
 * Holds typed references to the alertbox layout's two relative layouts, four semibold text views
 * and checkbox, all found under a RelativeLayout root. inflate always inflates the tree detached,
 * optionally attaches it itself, and then hands it to bind. bind checks the seven ids in
 * declaration order and stops at the first one that is absent. The instance is built only once
 * every reference is non-null, so callers can use any field without null checks.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class AlertboxBinding implements ViewBinding {
  /**
   * Root of the alertbox tree. It is distinct from the seven child fields, which are all resolved
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Animatelayout;

  @NonNull
  public final FontTextView_SemiBold FirstText;

  @NonNull
  public final RelativeLayout LinkLayout;

  @NonNull
  public final FontTextView_SemiBold SecondText;

  /**
   * The only field typed as a CheckBox. If the view under checkSelected is another type, the
   * assignment in bind throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final CheckBox checkSelected;

  @NonNull
  public final FontTextView_SemiBold textAccept;

  @NonNull
  public final FontTextView_SemiBold textSecond;

  private AlertboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Animatelayout, @NonNull FontTextView_SemiBold FirstText,
      @NonNull RelativeLayout LinkLayout, @NonNull FontTextView_SemiBold SecondText,
      @NonNull CheckBox checkSelected, @NonNull FontTextView_SemiBold textAccept,
      @NonNull FontTextView_SemiBold textSecond) {
    this.rootView = rootView;
    this.Animatelayout = Animatelayout;
    this.FirstText = FirstText;
    this.LinkLayout = LinkLayout;
    this.SecondText = SecondText;
    this.checkSelected = checkSelected;
    this.textAccept = textAccept;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while parent, when present, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.alertbox, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first, Animatelayout
      // here, is named in the exception. findViewById searches the root and its descendants
      // depth-first and returns the first match for a duplicated id.
      id = R.id.Animatelayout;
      RelativeLayout Animatelayout = rootView.findViewById(id);
      if (Animatelayout == null) {
        break missingId;
      }

      id = R.id.FirstText;
      FontTextView_SemiBold FirstText = rootView.findViewById(id);
      if (FirstText == null) {
        break missingId;
      }

      id = R.id.LinkLayout;
      RelativeLayout LinkLayout = rootView.findViewById(id);
      if (LinkLayout == null) {
        break missingId;
      }

      id = R.id.SecondText;
      FontTextView_SemiBold SecondText = rootView.findViewById(id);
      if (SecondText == null) {
        break missingId;
      }

      id = R.id.checkSelected;
      CheckBox checkSelected = rootView.findViewById(id);
      if (checkSelected == null) {
        break missingId;
      }

      id = R.id.textAccept;
      FontTextView_SemiBold textAccept = rootView.findViewById(id);
      if (textAccept == null) {
        break missingId;
      }

      id = R.id.textSecond;
      FontTextView_SemiBold textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seven lookups succeed. A root of another
      // type therefore throws ClassCastException only for a layout that is otherwise complete.
      return new AlertboxBinding((RelativeLayout) rootView, Animatelayout, FirstText, LinkLayout,
          SecondText, checkSelected, textAccept, textSecond);
    }
    // getResourceName turns the numeric id still held in id back into its qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
