/*
 * Binds a profile edit header of three text views, back, save and title, under a ConstraintLayout
 * root. inflate always inflates detached, attaches on request, and then calls bind. bind checks
 * each id in order and throws on the first absent one, so a returned instance has all three views.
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

public final class CustomHeaderProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView here, though other header bindings type a view with the same id name as
   * ImageButton. Each class casts to its own type.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView txtProfileEditToolbarTitle;

  private CustomHeaderProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnSave,
      @NonNull TextView txtProfileEditToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.txtProfileEditToolbarTitle = txtProfileEditToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.custom_header_profile_edit, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderProfileEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only if both btn_back and btn_save were found. A missing title alone is reported
      // with this id.
      id = R.id.txt_profile_edit_toolbar_title;
      TextView txtProfileEditToolbarTitle = rootView.findViewById(id);
      if (txtProfileEditToolbarTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all lookups succeed.
      return new CustomHeaderProfileEditBinding((ConstraintLayout) rootView, btnBack, btnSave,
          txtProfileEditToolbarTitle);
    }
    // id holds the first missing lookup, turned into its qualified name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
