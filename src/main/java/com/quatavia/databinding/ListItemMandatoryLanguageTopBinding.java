/*
 * Binds the ViewLanguagePicker and the title text inside the list_item_mandatory_language_top
 * layout to typed fields. inflate inflates with attaching turned off, optionally adds the root to
 * parent itself, then calls bind. bind looks up language_picker first and txt_title second and
 * builds the holder only when both exist. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing id.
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
import com.quatavia.views.ViewLanguagePicker;

public final class ListItemMandatoryLanguageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLanguagePicker languagePicker;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so each instance comes from bind with all views already checked for null.
   */
  private ListItemMandatoryLanguageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLanguagePicker languagePicker, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.languagePicker = languagePicker;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryLanguageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryLanguageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mandatory_language_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryLanguageTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // language_picker is checked first, so it is the id reported when both views are absent.
      id = R.id.language_picker;
      ViewLanguagePicker languagePicker = rootView.findViewById(id);
      if (languagePicker == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      return new ListItemMandatoryLanguageTopBinding((ConstraintLayout) rootView, languagePicker,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
