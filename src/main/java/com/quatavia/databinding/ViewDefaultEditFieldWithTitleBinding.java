/*
 * Binds an edit field with required-state support and its title label inside a layout that is
 * merged into a caller-supplied container. inflate attaches the layout's views to parent and bind
 * then resolves both ids by searching parent's whole subtree. The binding keeps parent as its
 * root, so getRoot returns the caller's own view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;

import java.util.Objects;

public final class ViewDefaultEditFieldWithTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextWithRequiredState editField;

  @NonNull
  public final TextView txtLabel;

  private ViewDefaultEditFieldWithTitleBinding(@NonNull View rootView,
      @NonNull EditTextWithRequiredState editField, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.editField = editField;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultEditFieldWithTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are appended under parent, so calling inflate twice on one parent adds a second
    // set and bind then resolves each id to the earliest match in the tree.
    inflater.inflate(R.layout.view_default_edit_field_with_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDefaultEditFieldWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_field;
      // The cast assumes the view under edit_field is an EditTextWithRequiredState; a view of
      // another class there fails with ClassCastException, not with the missing-view message.
      EditTextWithRequiredState editField = (EditTextWithRequiredState) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ViewDefaultEditFieldWithTitleBinding(rootView, editField, txtLabel);
    }
    // Reached only through break, with id naming the first lookup that returned null, e.g.
    // R.id.txt_label when the edit field exists but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
