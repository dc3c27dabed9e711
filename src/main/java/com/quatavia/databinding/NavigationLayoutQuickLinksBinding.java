/*
 * Binds the navigation_layout_quick_links layout to final fields under a ConstraintLayout root.
 * There are five TextView entries, each with a View looked up under a matching divider id, plus a
 * TextView heading with its own divider. inflate creates the tree from the layout resource and
 * passes its root to bind, and bind can also be applied to a tree inflated elsewhere. bind
 * resolves the twelve children one by one. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * There are no setters and no public constructor, so the twelve references cannot be swapped after
 * bind.
 */
public final class NavigationLayoutQuickLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccounts;

  @NonNull
  public final TextView btnActivities;

  @NonNull
  public final TextView btnBookMe;

  @NonNull
  public final TextView btnHubWiki;

  @NonNull
  public final TextView btnLocker;

  /**
   * The divider fields are plain View, so the lookup accepts any widget type under these ids.
   */
  @NonNull
  public final View dividerAccounts;

  @NonNull
  public final View dividerActivities;

  @NonNull
  public final View dividerBookMe;

  @NonNull
  public final View dividerHubWiki;

  @NonNull
  public final View dividerLocker;

  @NonNull
  public final View dividerQuickLinks;

  @NonNull
  public final TextView txtQuickLinks;

  /**
   * Arguments are matched by position, and the order must match the call in bind. Many parameters
   * share the type View or TextView, so a swap would still compile and silently bind the wrong
   * view.
   */
  private NavigationLayoutQuickLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccounts, @NonNull TextView btnActivities, @NonNull TextView btnBookMe,
      @NonNull TextView btnHubWiki, @NonNull TextView btnLocker, @NonNull View dividerAccounts,
      @NonNull View dividerActivities, @NonNull View dividerBookMe, @NonNull View dividerHubWiki,
      @NonNull View dividerLocker, @NonNull View dividerQuickLinks,
      @NonNull TextView txtQuickLinks) {
    this.rootView = rootView;
    this.btnAccounts = btnAccounts;
    this.btnActivities = btnActivities;
    this.btnBookMe = btnBookMe;
    this.btnHubWiki = btnHubWiki;
    this.btnLocker = btnLocker;
    this.dividerAccounts = dividerAccounts;
    this.dividerActivities = dividerActivities;
    this.dividerBookMe = dividerBookMe;
    this.dividerHubWiki = dividerHubWiki;
    this.dividerLocker = dividerLocker;
    this.dividerQuickLinks = dividerQuickLinks;
    this.txtQuickLinks = txtQuickLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its XML layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the check below adds the root by hand, so passing a
    // parent with false only affects layout params.
    View root = inflater.inflate(R.layout.navigation_layout_quick_links, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutQuickLinksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id set to that lookup's id. If only divider_locker is
    // absent, the five btn_ lookups and the first four divider lookups pass, and the message names
    // divider_locker.
    missingId: {
      id = R.id.btn_accounts;
      // A view of the wrong class under a matching id throws ClassCastException at this assignment
      // rather than breaking out.
      TextView btnAccounts = rootView.findViewById(id);
      if (btnAccounts == null) {
        break missingId;
      }

      id = R.id.btn_activities;
      TextView btnActivities = rootView.findViewById(id);
      if (btnActivities == null) {
        break missingId;
      }

      id = R.id.btn_book_me;
      TextView btnBookMe = rootView.findViewById(id);
      if (btnBookMe == null) {
        break missingId;
      }

      id = R.id.btn_hub_wiki;
      TextView btnHubWiki = rootView.findViewById(id);
      if (btnHubWiki == null) {
        break missingId;
      }

      id = R.id.btn_locker;
      TextView btnLocker = rootView.findViewById(id);
      if (btnLocker == null) {
        break missingId;
      }

      id = R.id.divider_accounts;
      View dividerAccounts = rootView.findViewById(id);
      if (dividerAccounts == null) {
        break missingId;
      }

      id = R.id.divider_activities;
      View dividerActivities = rootView.findViewById(id);
      if (dividerActivities == null) {
        break missingId;
      }

      id = R.id.divider_book_me;
      View dividerBookMe = rootView.findViewById(id);
      if (dividerBookMe == null) {
        break missingId;
      }

      id = R.id.divider_hub_wiki;
      View dividerHubWiki = rootView.findViewById(id);
      if (dividerHubWiki == null) {
        break missingId;
      }

      id = R.id.divider_locker;
      View dividerLocker = rootView.findViewById(id);
      if (dividerLocker == null) {
        break missingId;
      }

      id = R.id.divider_quick_links;
      View dividerQuickLinks = rootView.findViewById(id);
      if (dividerQuickLinks == null) {
        break missingId;
      }

      id = R.id.txt_quick_links;
      TextView txtQuickLinks = rootView.findViewById(id);
      if (txtQuickLinks == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null, and the root cast here requires a
      // ConstraintLayout.
      return new NavigationLayoutQuickLinksBinding((ConstraintLayout) rootView, btnAccounts,
          btnActivities, btnBookMe, btnHubWiki, btnLocker, dividerAccounts, dividerActivities,
          dividerBookMe, dividerHubWiki, dividerLocker, dividerQuickLinks, txtQuickLinks);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
