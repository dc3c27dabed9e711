/*
 * Gives typed access to the fragment_login layout: a login button, a remember-me checkbox and its
 * label, an auto-completing login field, a password field, an image and a forgot-password text.
 * inflate builds the view tree, optionally attaches it, and delegates to bind. bind resolves seven
 * ids in the order the fields are declared. The binding is created only if all seven resolve.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first one
 * missing, and no partial binding is returned.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxRememberMe;

  /**
   * Declared as AutoCompleteTextView, so the view under edit_login must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView editLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imgLabelHh;

  @NonNull
  public final TextView labelRememberMe;

  @NonNull
  public final TextView txtForgotPassword;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkboxRememberMe, @NonNull AutoCompleteTextView editLogin,
      @NonNull EditText editPassword, @NonNull ImageView imgLabelHh,
      @NonNull TextView labelRememberMe, @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxRememberMe = checkboxRememberMe;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
    this.imgLabelHh = imgLabelHh;
    this.labelRememberMe = labelRememberMe;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the root it returns is the layout's own root and not
    // the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires parent to be non-null when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw below. A full pass returns
    // from inside the block.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_me;
      CheckBox checkboxRememberMe = rootView.findViewById(id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.edit_login;
      AutoCompleteTextView editLogin = rootView.findViewById(id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.img_label_hh;
      ImageView imgLabelHh = rootView.findViewById(id);
      if (imgLabelHh == null) {
        break missingId;
      }

      id = R.id.label_remember_me;
      TextView labelRememberMe = rootView.findViewById(id);
      if (labelRememberMe == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, checkboxRememberMe,
          editLogin, editPassword, imgLabelHh, labelRememberMe, txtForgotPassword);
    }
    // Example: a layout lacking edit_password passes the first three lookups, then stops with that
    // id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
