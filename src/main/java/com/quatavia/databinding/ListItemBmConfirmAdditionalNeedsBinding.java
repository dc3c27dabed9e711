/*
 * Binds the list_item_bm_confirm_additional_needs layout: an EditText, an ImageButton and a
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which finds the
 * three ids in order. If one is absent it throws a NullPointerException naming the first missing
 * id; otherwise it passes all three views to the private constructor.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmConfirmAdditionalNeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so typed input is read back with getText; the binding holds only the view
   * reference and stores no text of its own.
   */
  @NonNull
  public final EditText editAdditionalNotes;

  @NonNull
  public final ImageButton imgAgreedStatus;

  @NonNull
  public final TextView txtAdditionalHint;

  private ListItemBmConfirmAdditionalNeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editAdditionalNotes, @NonNull ImageButton imgAgreedStatus,
      @NonNull TextView txtAdditionalHint) {
    this.rootView = rootView;
    this.editAdditionalNotes = editAdditionalNotes;
    this.imgAgreedStatus = imgAgreedStatus;
    this.txtAdditionalHint = txtAdditionalHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmAdditionalNeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmAdditionalNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated item root is returned; a true attachToParent
    // with a null parent throws on the addView call below.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_additional_needs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmAdditionalNeedsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_additional_notes;
      EditText editAdditionalNotes = rootView.findViewById(id);
      if (editAdditionalNotes == null) {
        break missingId;
      }

      id = R.id.img_agreed_status;
      ImageButton imgAgreedStatus = rootView.findViewById(id);
      if (imgAgreedStatus == null) {
        break missingId;
      }

      id = R.id.txt_additional_hint;
      TextView txtAdditionalHint = rootView.findViewById(id);
      if (txtAdditionalHint == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a root of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ListItemBmConfirmAdditionalNeedsBinding((ConstraintLayout) rootView,
          editAdditionalNotes, imgAgreedStatus, txtAdditionalHint);
    }
    // Reached only by a break. For example, with img_agreed_status absent, edit_additional_notes
    // has already been found, id is R.id.img_agreed_status, and that id's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
