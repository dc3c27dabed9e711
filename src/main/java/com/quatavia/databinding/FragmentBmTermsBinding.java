/*
 * Binds the terms screen: agree and disagree text views, a divider, an included profile-edit
 * header, a condition name label and a WebView. inflate builds the tree from
 * R.layout.fragment_bm_terms and hands it to bind. bind looks up the six ids in alphabetical
 * order, wraps the header in its own binding, and throws naming the first id it cannot find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class FragmentBmTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomHeaderProfileEditBinding editToolbar;

  @NonNull
  public final TextView txtConditionName;

  /**
   * Exposed as an android.webkit.WebView; this binding only locates it and sets none of its
   * settings or content.
   */
  @NonNull
  public final WebView webview;

  private FragmentBmTermsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull View divider,
      @NonNull CustomHeaderProfileEditBinding editToolbar, @NonNull TextView txtConditionName,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.divider = divider;
    this.editToolbar = editToolbar;
    this.txtConditionName = txtConditionName;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind sees the layout's own root. Attaching
    // through addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bm_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block at the first null lookup, so the remaining ids are not checked and
    // id names the failure.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      View editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }
      // The header's own bind searches only its subtree and can throw before txt_condition_name
      // and webview are looked up.
      CustomHeaderProfileEditBinding binding_editToolbar = CustomHeaderProfileEditBinding.bind(editToolbar);

      id = R.id.txt_condition_name;
      TextView txtConditionName = rootView.findViewById(id);
      if (txtConditionName == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentBmTermsBinding((ConstraintLayout) rootView, btnAgree, btnDisagree, divider,
          binding_editToolbar, txtConditionName, webview);
    }
    // Example: if btn_agree is found but btn_disagree is not, the message names btn_disagree even
    // if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
