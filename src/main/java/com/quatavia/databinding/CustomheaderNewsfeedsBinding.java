/*
 * Gives typed access to the six controls of the customheader_newsfeeds header and to its
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 * Callers then use the public final fields instead of making their own findViewById calls.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Binds customheader_newsfeeds, the news screens' header: back arrow, title, search and sort icons,
 * and the search field with its Cancel button.
 */
public final class CustomheaderNewsfeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView textTitle;

  private CustomheaderNewsfeedsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSort, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomheaderNewsfeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // returned view has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomheaderNewsfeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customheader_newsfeeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomheaderNewsfeedsBinding bind(@NonNull View rootView) {
    // Called by the including fragment binding with the <include> view, whose id replaces the
    // root id; the children are looked up inside it.
    int id;
    // Example: if btn_cancel is found but et_search is not, id holds R.id.et_search at the break,
    // and the message ends with that resource's full name in the package:id/et_search form.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with a missing-id error.
      return new CustomheaderNewsfeedsBinding((LinearLayout) rootView, btnCancel, etSearch, ivBack,
          ivSearch, ivSort, textTitle);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
