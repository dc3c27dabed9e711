/*
 * Wraps the list_item_bm_subtitle_grey_capitalized layout, whose root is itself a TextView, so
 * bind does no child lookups. It casts the root and stores it twice, as rootView and as
 * txtSingleTextLabel, so both always refer to the same object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmSubtitleGreyCapitalizedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSingleTextLabel;

  private ListItemBmSubtitleGreyCapitalizedBinding(@NonNull TextView rootView,
      @NonNull TextView txtSingleTextLabel) {
    this.rootView = rootView;
    this.txtSingleTextLabel = txtSingleTextLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmSubtitleGreyCapitalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmSubtitleGreyCapitalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single root TextView is the whole item; passing a parent here only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.list_item_bm_subtitle_grey_capitalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmSubtitleGreyCapitalizedBinding bind(@NonNull View rootView) {
    // Stands in for the id lookups other bindings use: casting null succeeds in Java, so without
    // this check a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here, so this binding fits only a
    // layout whose top element is a TextView.
    TextView textView = (TextView) rootView;

    return new ListItemBmSubtitleGreyCapitalizedBinding((TextView) rootView, textView);
  }
}
