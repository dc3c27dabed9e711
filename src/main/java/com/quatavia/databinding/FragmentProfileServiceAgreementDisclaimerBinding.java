/*
 * Binds fragment_profile_service_agreement_disclaimer, exposing seven views under a
 * ConstraintLayout root, one of them an included header wrapped in
 * CustomHeaderWithTextButtonBinding. Both inflate overloads end in bind. It checks the ids in a
 * fixed order, bottom_divider_view first and txt_no_info last, and builds the instance only if all
 * are present. The error TextView, the no-info TextView and the RecyclerView are separate fields;
 * nothing here sets their visibility.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentProfileServiceAgreementDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under bottom_divider_view; the same
   * holds for bottomPanel.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final View bottomPanel;

  @NonNull
  public final ImageButton btnExport;

  /**
   * A nested binding for the included header; its children are resolved by
   * CustomHeaderWithTextButtonBinding.bind during this class's bind.
   */
  @NonNull
  public final CustomHeaderWithTextButtonBinding detailsToolbar;

  @NonNull
  public final RecyclerView recyclerDisclaimerForm;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtNoInfo;

  private FragmentProfileServiceAgreementDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerView, @NonNull View bottomPanel, @NonNull ImageButton btnExport,
      @NonNull CustomHeaderWithTextButtonBinding detailsToolbar,
      @NonNull RecyclerView recyclerDisclaimerForm, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtNoInfo) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.bottomPanel = bottomPanel;
    this.btnExport = btnExport;
    this.detailsToolbar = detailsToolbar;
    this.recyclerDisclaimerForm = recyclerDisclaimerForm;
    this.txtErrorMessage = txtErrorMessage;
    this.txtNoInfo = txtNoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileServiceAgreementDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form: no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileServiceAgreementDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with parent.addView, which keeps the return value the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_service_agreement_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileServiceAgreementDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_divider_view;
      View bottomDividerView = rootView.findViewById(id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      View bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_export;
      ImageButton btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.details_toolbar;
      // Only the include's root is looked up here; CustomHeaderWithTextButtonBinding.bind then
      // resolves its children and may throw for ones missing there.
      View detailsToolbar = rootView.findViewById(id);
      if (detailsToolbar == null) {
        break missingId;
      }
      // Called before recycler_disclaimer_form is checked, so a problem inside the header surfaces
      // first.
      CustomHeaderWithTextButtonBinding binding_detailsToolbar = CustomHeaderWithTextButtonBinding.bind(detailsToolbar);

      id = R.id.recycler_disclaimer_form;
      RecyclerView recyclerDisclaimerForm = rootView.findViewById(id);
      if (recyclerDisclaimerForm == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_no_info;
      TextView txtNoInfo = rootView.findViewById(id);
      if (txtNoInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup, so a missing view is reported
      // before a wrong root class.
      return new FragmentProfileServiceAgreementDisclaimerBinding((ConstraintLayout) rootView,
          bottomDividerView, bottomPanel, btnExport, binding_detailsToolbar, recyclerDisclaimerForm,
          txtErrorMessage, txtNoInfo);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
