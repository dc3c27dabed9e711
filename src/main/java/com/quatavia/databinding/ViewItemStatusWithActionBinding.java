/*
 * Binds two image buttons, a three-state switch and a title text view from the
 * view_item_status_with_action layout. inflate places the layout's views directly into the given
 * parent and binds against it, so the binding's root is the caller's container. bind resolves each
 * child by id, searching the root and its descendants. It builds the binding only when all four
 * are found.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwitchWith3States;

import java.util.Objects;

public final class ViewItemStatusWithActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnError;

  @NonNull
  public final ImageButton btnStatusAction;

  @NonNull
  public final SwitchWith3States switchStatus;

  @NonNull
  public final TextView txtStatusTitle;

  private ViewItemStatusWithActionBinding(@NonNull View rootView, @NonNull ImageButton btnError,
      @NonNull ImageButton btnStatusAction, @NonNull SwitchWith3States switchStatus,
      @NonNull TextView txtStatusTitle) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.btnStatusAction = btnStatusAction;
    this.switchStatus = switchStatus;
    this.txtStatusTitle = txtStatusTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStatusWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", before inflation and before bind would call
    // findViewById on a null view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_item_status_with_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemStatusWithActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageButton btnError = rootView.findViewById(R.id.btn_error);
      if (btnError == null) {
        id = R.id.btn_error;
        break missingId;
      }

      ImageButton btnStatusAction = rootView.findViewById(R.id.btn_status_action);
      if (btnStatusAction == null) {
        id = R.id.btn_status_action;
        break missingId;
      }

      // The result is typed as SwitchWith3States, so a view of another class under switch_status
      // fails at the cast instead of reaching the missing-id message.
      SwitchWith3States switchStatus = rootView.findViewById(R.id.switch_status);
      if (switchStatus == null) {
        id = R.id.switch_status;
        break missingId;
      }

      TextView txtStatusTitle = rootView.findViewById(R.id.txt_status_title);
      if (txtStatusTitle == null) {
        id = R.id.txt_status_title;
        break missingId;
      }

      return new ViewItemStatusWithActionBinding(rootView, btnError, btnStatusAction, switchStatus,
          txtStatusTitle);
    }
    // getResourceName turns the numeric id into its qualified package:type/name form, so the
    // message names the resource rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
