/*
 * Binds fragment_vault_rename_locker: an included header wrapped in CustomheaderLockerBinding, an
 * ImageView and an EditText under a ConstraintLayout root. The inflate methods produce the tree
 * and call bind, which checks the three ids in order. bind hands the header to its own binding
 * class before checking the rest.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentVaultRenameLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; its fields reach the included header's children, resolved when this class's
   * bind runs.
   */
  @NonNull
  public final CustomheaderLockerBinding customHeader;

  @NonNull
  public final ImageView ivVaultImage;

  /**
   * An EditText, so callers read and change its text through this field.
   */
  @NonNull
  public final EditText textName;

  private FragmentVaultRenameLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomheaderLockerBinding customHeader, @NonNull ImageView ivVaultImage,
      @NonNull EditText textName) {
    this.rootView = rootView;
    this.customHeader = customHeader;
    this.ivVaultImage = ivVaultImage;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultRenameLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultRenameLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching with a null parent throws NullPointerException at addView
    // below.
    View root = inflater.inflate(R.layout.fragment_vault_rename_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultRenameLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids keep their mixed case, such as custom_Header and iv_vaultImage, and must match the
      // layout exactly.
      id = R.id.custom_Header;
      View customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }
      // Can throw on its own if a child inside the header is missing, before iv_vaultImage is
      // checked.
      CustomheaderLockerBinding binding_customHeader = CustomheaderLockerBinding.bind(customHeader);

      id = R.id.iv_vaultImage;
      ImageView ivVaultImage = rootView.findViewById(id);
      if (ivVaultImage == null) {
        break missingId;
      }

      id = R.id.text_Name;
      EditText textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when the header and both views were found.
      return new FragmentVaultRenameLockerBinding((ConstraintLayout) rootView, binding_customHeader,
          ivVaultImage, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
