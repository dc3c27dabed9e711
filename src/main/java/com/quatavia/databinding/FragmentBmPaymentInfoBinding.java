/*
 * Binds the payment-info layout: a divider, an included profile-edit header, a note label and an
 * included payment-info list item. inflate builds the tree from R.layout.fragment_bm_payment_info
 * before calling bind. bind finds each id under the root, wraps both included subtrees in their
 * own binding classes, and returns an instance only when all four ids resolve.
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

public final class FragmentBmPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final CustomHeaderProfileEditBinding editToolbar;

  @NonNull
  public final TextView labelNote;

  /**
   * Binding of an included list-item layout reused as a fixed part of this screen, so its views
   * are reached through this field.
   */
  @NonNull
  public final ListItemBmPaymentInfoBinding paymentInfoInclude;

  private FragmentBmPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerNote, @NonNull CustomHeaderProfileEditBinding editToolbar,
      @NonNull TextView labelNote, @NonNull ListItemBmPaymentInfoBinding paymentInfoInclude) {
    this.rootView = rootView;
    this.dividerNote = dividerNote;
    this.editToolbar = editToolbar;
    this.labelNote = labelNote;
    this.paymentInfoInclude = paymentInfoInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned root is this layout's own root. Attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bm_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmPaymentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so only one missing id is ever reported.
    missingId: {
      id = R.id.divider_note;
      View dividerNote = rootView.findViewById(id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // The nested bind looks only inside the edit_toolbar subtree and can throw for its own ids
      // before label_note is checked.
      CustomHeaderProfileEditBinding binding_editToolbar = CustomHeaderProfileEditBinding.bind(editToolbar);

      id = R.id.label_note;
      TextView labelNote = rootView.findViewById(id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.payment_info_include;
      View paymentInfoInclude = rootView.findViewById(id);
      if (paymentInfoInclude == null) {
        break missingId;
      }
      // Unlike the header, this include sits last in lookup order. A failure inside it is reported
      // only after every other id here has been found.
      ListItemBmPaymentInfoBinding binding_paymentInfoInclude = ListItemBmPaymentInfoBinding.bind(paymentInfoInclude);

      return new FragmentBmPaymentInfoBinding((ConstraintLayout) rootView, dividerNote,
          binding_editToolbar, labelNote, binding_paymentInfoInclude);
    }
    // Example: with divider_note present and edit_toolbar absent, id still holds
    // R.id.edit_toolbar, and the message names edit_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
