/*
 * Binds list_item_languages_top_edit, a ConstraintLayout holding a label TextView and a
 * ViewLanguagePicker. inflate builds the tree and passes the root to bind. bind finds both
 * children by ID, label first, then picker, and throws a NullPointerException naming the first one
 * it cannot find. The binding keeps final references, so it stays tied to the tree it was created
 * from.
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

@SuppressWarnings("ALL")
public final class ListItemLanguagesTopEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final ViewLanguagePicker languagePicker;

  private ListItemLanguagesTopEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLanguage, @NonNull ViewLanguagePicker languagePicker) {
    this.rootView = rootView;
    this.labelLanguage = labelLanguage;
    this.languagePicker = languagePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguagesTopEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguagesTopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets the parent supply layout params while bind still
    // receives the layout root. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_languages_top_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguagesTopEditBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a failing lookup leaves it naming that view. For
    // example, if label_language is present but language_picker is not, the error names
    // language_picker.
    int id;
    missingId: {
      id = R.id.label_language;
      TextView labelLanguage = rootView.findViewById(id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.language_picker;
      ViewLanguagePicker languagePicker = rootView.findViewById(id);
      if (languagePicker == null) {
        break missingId;
      }

      // This line is reached only after both children are found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListItemLanguagesTopEditBinding((ConstraintLayout) rootView, labelLanguage,
          languagePicker);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
