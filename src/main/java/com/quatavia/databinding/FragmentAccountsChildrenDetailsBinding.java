/*
 * Binds the fragment_accounts_children_details layout, a FrameLayout root holding a RecyclerView
 * and a ViewLoadingPanel, to typed fields. inflate builds the tree and passes it to bind, which
 * looks up the list first and the panel second, so when both are missing the exception names
 * children_list.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewLoadingPanel;

public final class FragmentAccountsChildrenDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView childrenList;

  @NonNull
  public final ViewLoadingPanel loadingPanel;

  private FragmentAccountsChildrenDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView childrenList, @NonNull ViewLoadingPanel loadingPanel) {
    this.rootView = rootView;
    this.childrenList = childrenList;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsChildrenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsChildrenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accounts_children_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsChildrenDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.children_list;
      RecyclerView childrenList = rootView.findViewById(id);
      if (childrenList == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      ViewLoadingPanel loadingPanel = rootView.findViewById(id);
      if (loadingPanel == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even when both
      // children were found.
      return new FragmentAccountsChildrenDetailsBinding((FrameLayout) rootView, childrenList,
          loadingPanel);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
