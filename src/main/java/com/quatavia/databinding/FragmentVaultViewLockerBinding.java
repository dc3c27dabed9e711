/*
 * Binds fragment_vault_view_locker, which holds an AdvancedWebView, a PhotoView, a
 * ViewLoadingPanel, three ImageViews and two TextViews under a ConstraintLayout root. Both inflate
 * overloads funnel into bind. Eight fields come from id lookups checked in order. rlMain is not
 * looked up but is the root view itself, so rlMain and getRoot() return the same object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

import im.delight.android.webview.AdvancedWebView;

public final class FragmentVaultViewLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView VaultWebview;

  @NonNull
  public final ViewLoadingPanel holderLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as PhotoView from the com.github.chrisbanes.photoview library; the view under iv_vault
   * must be that class.
   */
  @NonNull
  public final PhotoView ivVault;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root instead of calling
   * findViewById.
   */
  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final TextView textImageDate;

  @NonNull
  public final TextView textImageName;

  private FragmentVaultViewLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView VaultWebview, @NonNull ViewLoadingPanel holderLoading,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull PhotoView ivVault, @NonNull ConstraintLayout rlMain, @NonNull TextView textImageDate,
      @NonNull TextView textImageName) {
    this.rootView = rootView;
    this.VaultWebview = VaultWebview;
    this.holderLoading = holderLoading;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivVault = ivVault;
    this.rlMain = rlMain;
    this.textImageDate = textImageDate;
    this.textImageName = textImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultViewLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultViewLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; adding it to parent is left to the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_vault_view_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultViewLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.VaultWebview;
      AdvancedWebView VaultWebview = rootView.findViewById(id);
      if (VaultWebview == null) {
        break missingId;
      }

      id = R.id.holder_loading;
      ViewLoadingPanel holderLoading = rootView.findViewById(id);
      if (holderLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_vault;
      PhotoView ivVault = rootView.findViewById(id);
      if (ivVault == null) {
        break missingId;
      }

      // No lookup and no id update: the root itself serves as rlMain, so this step never breaks
      // out of the block. A root of another class throws ClassCastException here, before
      // text_imageDate is checked.
      ConstraintLayout rlMain = (ConstraintLayout) rootView;

      id = R.id.text_imageDate;
      TextView textImageDate = rootView.findViewById(id);
      if (textImageDate == null) {
        break missingId;
      }

      id = R.id.text_imageName;
      TextView textImageName = rootView.findViewById(id);
      if (textImageName == null) {
        break missingId;
      }

      // Casts rootView a second time, so the private rootView field and rlMain end up holding the
      // same ConstraintLayout.
      return new FragmentVaultViewLockerBinding((ConstraintLayout) rootView, VaultWebview,
          holderLoading, ivClose, ivDelete, ivEdit, ivVault, rlMain, textImageDate, textImageName);
    }
    // Only reached through a break; id never holds a value for rlMain, since that step has no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
