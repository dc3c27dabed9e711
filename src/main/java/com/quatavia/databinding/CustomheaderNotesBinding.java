/*
 * Gives typed access to the customheader_notes header: its LinearLayout root plus two buttons, two
 * icons and a title. The inflate overloads delegate to bind, which resolves the five children by
 * id in order. It builds the holder only when all of them are present, and otherwise throws with
 * the resource name of the first missing id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Binds customheader_notes, the notes screens' header: back arrow, title, add icon, and the Cancel
 * and Save buttons used while editing.
 */
public final class CustomheaderNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivAddNotes;

  @NonNull
  public final ImageView ivBackNotes;

  @NonNull
  public final TextView textTitle;

  private CustomheaderNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageView ivAddNotes, @NonNull ImageView ivBackNotes,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivAddNotes = ivAddNotes;
    this.ivBackNotes = ivBackNotes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomheaderNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomheaderNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by the inflater, so bind always
    // receives the header root itself, not the parent, and the root is cast to LinearLayout.
    View root = inflater.inflate(R.layout.customheader_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomheaderNotesBinding bind(@NonNull View rootView) {
    // Called by the including fragment binding with the <include> view, whose id replaces the
    // root id; the children are looked up inside it.
    int id;
    // Lookups stop at the first null. For example, with btn_save absent, id is R.id.btn_save at
    // the break, and the icon and title ids are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_add_notes;
      ImageView ivAddNotes = rootView.findViewById(id);
      if (ivAddNotes == null) {
        break missingId;
      }

      id = R.id.iv_back_notes;
      ImageView ivBackNotes = rootView.findViewById(id);
      if (ivBackNotes == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and this cast is reached only after every lookup has
      // succeeded.
      return new CustomheaderNotesBinding((LinearLayout) rootView, btnCancel, btnSave, ivAddNotes,
          ivBackNotes, textTitle);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
