/*
 * Holds typed references to the nine required child views of the fragment_profile_main layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated tree to bind. Both paths end in bind, which looks
 * each id up in a fixed order and only then calls the private constructor. If any view is absent,
 * no instance is made and a NullPointerException naming the missing resource is thrown instead.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileAvatarHeader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout's outermost view
 * through getRoot; every field is final and set once by the constructor.
 */
public final class FragmentProfileMainBinding implements ViewBinding {
  /**
   * The outermost view of the layout, private and reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final ImageButton btnSideMenu;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; bind assigns whatever findViewById
   * returns to this type, so the layout must declare that class under img_btn_profile.
   */
  @NonNull
  public final CircleImageView imgBtnProfile;

  @NonNull
  public final ImageView imgModuleIcon;

  @NonNull
  public final ViewProfileAvatarHeader imgUserAvatar;

  @NonNull
  public final RecyclerView recyclerProfileDetails;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtHelloText;

  @NonNull
  public final View viewLogOutPanel;

  /**
   * Private, so bind is the only place an instance is created, and by then every argument has
   * passed its null check.
   */
  private FragmentProfileMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogOut, @NonNull ImageButton btnSideMenu,
      @NonNull CircleImageView imgBtnProfile, @NonNull ImageView imgModuleIcon,
      @NonNull ViewProfileAvatarHeader imgUserAvatar,
      @NonNull RecyclerView recyclerProfileDetails, @NonNull LinearLayout toolbar,
      @NonNull TextView txtHelloText, @NonNull View viewLogOutPanel) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.btnSideMenu = btnSideMenu;
    this.imgBtnProfile = imgBtnProfile;
    this.imgModuleIcon = imgModuleIcon;
    this.imgUserAvatar = imgUserAvatar;
    this.recyclerProfileDetails = recyclerProfileDetails;
    this.toolbar = toolbar;
    this.txtHelloText = txtHelloText;
    this.viewLogOutPanel = viewLogOutPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent; a non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.fragment_profile_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was null. For
    // example, if btn_log_out exists but btn_side_menu does not, id holds R.id.btn_side_menu when
    // the block ends.
    missingId: {
      id = R.id.btn_log_out;
      // findViewById searches rootView and its descendants; a view under this id of another class
      // makes the assignment throw ClassCastException rather than yield null.
      TextView btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_side_menu;
      ImageButton btnSideMenu = rootView.findViewById(id);
      if (btnSideMenu == null) {
        break missingId;
      }

      id = R.id.img_btn_profile;
      CircleImageView imgBtnProfile = rootView.findViewById(id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.img_module_icon;
      ImageView imgModuleIcon = rootView.findViewById(id);
      if (imgModuleIcon == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ViewProfileAvatarHeader imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_profile_details;
      RecyclerView recyclerProfileDetails = rootView.findViewById(id);
      if (recyclerProfileDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_hello_text;
      TextView txtHelloText = rootView.findViewById(id);
      if (txtHelloText == null) {
        break missingId;
      }

      id = R.id.view_log_out_panel;
      View viewLogOutPanel = rootView.findViewById(id);
      if (viewLogOutPanel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentProfileMainBinding((ConstraintLayout) rootView, btnLogOut, btnSideMenu,
          imgBtnProfile, imgModuleIcon, imgUserAvatar, recyclerProfileDetails, toolbar,
          txtHelloText, viewLogOutPanel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
