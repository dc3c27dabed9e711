/*
 * Binds the customheader_locker layout to typed fields for its six child views. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, then
 * pass the root to bind. bind looks up each required child by id and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Binds customheader_locker, the locker screens' header: back arrow, title, search field, and the
 * search, upload and settings icons.
 */
public final class CustomheaderLockerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView textTitle;

  private CustomheaderLockerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUpload, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivUpload = ivUpload;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomheaderLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomheaderLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.customheader_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomheaderLockerBinding bind(@NonNull View rootView) {
    // Called by the including fragment binding with the <include> view, whose id replaces the
    // root id; the children are looked up inside it.
    int id;
    missingId: {
      // Lookups run in the order of the fields and stop at the first view not found; id is set
      // before each lookup so the error below can name that view.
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

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new CustomheaderLockerBinding((LinearLayout) rootView, etSearch, ivBack, ivSearch,
          ivSetting, ivUpload, textTitle);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only iv_search is absent, the first two lookups succeed, id still holds
    // R.id.iv_search, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
