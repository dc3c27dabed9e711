/*
 * Binds a labelled field made of an edit field, an error button and three radio buttons, from a
 * layout merged into a caller's container. inflate attaches the views to parent and bind fetches
 * six ids from parent's subtree in a fixed order, stopping at the first absent one. The binding's
 * root is parent itself. The class only hands out the views; any link between the radio buttons
 * and the edit field lives outside it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;

import java.util.Objects;

public final class ViewFieldWithRadioBtnGroupBinding implements ViewBinding {
  /**
   * Holds the searched view, which after inflate is the parent passed in, not a view built from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnError;

  @NonNull
  public final EditTextWithRequiredState editField;

  /**
   * The three radio buttons are bound as separate fields; the binding places no group object over
   * them, so any exclusive checking comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton radioBtnLeft;

  @NonNull
  public final RadioButton radioBtnMiddle;

  @NonNull
  public final RadioButton radioBtnRight;

  @NonNull
  public final TextView txtLabel;

  private ViewFieldWithRadioBtnGroupBinding(@NonNull View rootView,
      @NonNull ImageButton btnError, @NonNull EditTextWithRequiredState editField,
      @NonNull RadioButton radioBtnLeft, @NonNull RadioButton radioBtnMiddle,
      @NonNull RadioButton radioBtnRight, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.editField = editField;
    this.radioBtnLeft = radioBtnLeft;
    this.radioBtnMiddle = radioBtnMiddle;
    this.radioBtnRight = radioBtnRight;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldWithRadioBtnGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
    // Without this check a null parent would reach the layout inflater and bind; here it fails at
    // once with the name "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_field_with_radio_btn_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFieldWithRadioBtnGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btn_error, edit_field, the three radio buttons, then txt_label.
      // The first null decides the reported id; for example, with radio_btn_middle and txt_label
      // both absent, only radio_btn_middle is named.
      id = R.id.btn_error;
      ImageButton btnError = (ImageButton) rootView.findViewById(id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.edit_field;
      // A view under edit_field that is not an EditTextWithRequiredState raises ClassCastException
      // here rather than the missing-view error.
      EditTextWithRequiredState editField = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.radio_btn_left;
      RadioButton radioBtnLeft = (RadioButton) rootView.findViewById(id);
      if (radioBtnLeft == null) {
        break missingId;
      }

      id = R.id.radio_btn_middle;
      RadioButton radioBtnMiddle = (RadioButton) rootView.findViewById(id);
      if (radioBtnMiddle == null) {
        break missingId;
      }

      id = R.id.radio_btn_right;
      RadioButton radioBtnRight = (RadioButton) rootView.findViewById(id);
      if (radioBtnRight == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      // All six references are non-null by this point, which is what the @NonNull fields rely on.
      return new ViewFieldWithRadioBtnGroupBinding(rootView, btnError, editField, radioBtnLeft,
          radioBtnMiddle, radioBtnRight, txtLabel);
    }
    // id is only assigned inside the block and each break follows an assignment, so it always
    // names a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
