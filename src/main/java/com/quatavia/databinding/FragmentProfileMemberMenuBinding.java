/*
 * Binds the fragment_profile_member_menu layout: a ConstraintLayout root holding an included
 * header, a RecyclerView and a ViewFamilyMemberSelector. Inflation and binding both funnel into
 * bind, which resolves the three children in order. It hands the header view to
 * CustomHeaderProfileDetailsBinding.bind, so the header's inner views are resolved too. The first
 * missing id ends the work with a NullPointerException.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFamilyMemberSelector;

public final class FragmentProfileMemberMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included header rather than a raw View; its own fields give access to
   * the header's children.
   */
  @NonNull
  public final CustomHeaderProfileDetailsBinding memberMenuToolbar;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final ViewFamilyMemberSelector viewMemberSelection;

  private FragmentProfileMemberMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeaderProfileDetailsBinding memberMenuToolbar,
      @NonNull RecyclerView recyclerMenu,
      @NonNull ViewFamilyMemberSelector viewMemberSelection) {
    this.rootView = rootView;
    this.memberMenuToolbar = memberMenuToolbar;
    this.recyclerMenu = recyclerMenu;
    this.viewMemberSelection = viewMemberSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMemberMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMemberMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is what gets bound; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_member_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMemberMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.member_menu_toolbar;
      // Looked up as a plain View because only the included header's root is needed here; its
      // children are checked inside the nested bind.
      View memberMenuToolbar = rootView.findViewById(id);
      if (memberMenuToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside the header is reported by the
      // nested bind before this method checks recycler_menu.
      CustomHeaderProfileDetailsBinding binding_memberMenuToolbar = CustomHeaderProfileDetailsBinding.bind(memberMenuToolbar);

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = rootView.findViewById(id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.view_member_selection;
      ViewFamilyMemberSelector viewMemberSelection = rootView.findViewById(id);
      if (viewMemberSelection == null) {
        break missingId;
      }

      return new FragmentProfileMemberMenuBinding((ConstraintLayout) rootView,
          binding_memberMenuToolbar, recyclerMenu, viewMemberSelection);
    }
    // Only reached through a break, when id holds the id of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
