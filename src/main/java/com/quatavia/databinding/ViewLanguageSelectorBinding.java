/*
 * Binds the required-state edit field, the remove button and the language spinner of the
 * view_language_selector layout. inflate adds the layout's views into the given parent and binds
 * against it, so getRoot hands back that same parent. bind finds the three children by id in order
 * and throws if any is missing, naming the first one that is absent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.spinners.SpinnerLanguage;

import java.util.Objects;

public final class ViewLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextWithRequiredState editField;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final SpinnerLanguage spinnerLanguage;

  private ViewLanguageSelectorBinding(@NonNull View rootView,
      @NonNull EditTextWithRequiredState editField, @NonNull ImageButton imgRemove,
      @NonNull SpinnerLanguage spinnerLanguage) {
    this.rootView = rootView;
    this.editField = editField;
    this.imgRemove = imgRemove;
    this.spinnerLanguage = spinnerLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_language_selector, parent);
    // bind runs on parent because the inflated views now live inside it; the value that inflate
    // returns is not kept.
    return bind(parent);
  }

  @NonNull
  public static ViewLanguageSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      EditTextWithRequiredState editField = rootView.findViewById(R.id.edit_field);
      if (editField == null) {
        id = R.id.edit_field;
        break missingId;
      }

      ImageButton imgRemove = rootView.findViewById(R.id.img_remove);
      if (imgRemove == null) {
        id = R.id.img_remove;
        break missingId;
      }

      // This lookup runs last, so if edit_field is also absent the message names edit_field, not
      // spinner_language.
      SpinnerLanguage spinnerLanguage = rootView.findViewById(R.id.spinner_language);
      if (spinnerLanguage == null) {
        id = R.id.spinner_language;
        break missingId;
      }

      return new ViewLanguageSelectorBinding(rootView, editField, imgRemove, spinnerLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
