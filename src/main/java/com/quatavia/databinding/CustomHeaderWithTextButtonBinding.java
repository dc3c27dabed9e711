/*
 * Binds a header with a back image button, a back label, a title and a right-hand text button
 * beneath a ConstraintLayout root. inflate builds the tree detached, adds it to parent only when
 * asked, and delegates to bind. bind resolves the four ids in declaration order and aborts with a
 * NullPointerException naming the first absent one. Only a complete set of views yields an
 * instance.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class CustomHeaderWithTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnBackText;

  @NonNull
  public final TextView txtProfileToolbarTitle;

  /**
   * Found by txt_right_button and checked last, so it is reported only when the other three views
   * exist.
   */
  @NonNull
  public final TextView txtRightButton;

  private CustomHeaderWithTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnBackText,
      @NonNull TextView txtProfileToolbarTitle, @NonNull TextView txtRightButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackText = btnBackText;
    this.txtProfileToolbarTitle = txtProfileToolbarTitle;
    this.txtRightButton = txtRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderWithTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_header_with_text_button, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderWithTextButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id binds the first view found.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_text;
      TextView btnBackText = rootView.findViewById(id);
      if (btnBackText == null) {
        break missingId;
      }

      // Shares its id name with the profile details header. Each binding looks it up only within
      // its own root.
      id = R.id.txt_profile_toolbar_title;
      TextView txtProfileToolbarTitle = rootView.findViewById(id);
      if (txtProfileToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_right_button;
      TextView txtRightButton = rootView.findViewById(id);
      if (txtRightButton == null) {
        break missingId;
      }

      // All four children exist here. The ConstraintLayout cast of the root is the remaining point
      // of failure.
      return new CustomHeaderWithTextButtonBinding((ConstraintLayout) rootView, btnBack,
          btnBackText, txtProfileToolbarTitle, txtRightButton);
    }
    // Resolves the id of the failed lookup to its qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
