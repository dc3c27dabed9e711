/*
 * Inflates or wraps the activity_hub_wiki layout and exposes its four child views as typed final
 * fields next to the ConstraintLayout root. Both inflate overloads funnel into bind. bind looks up
 * each view by id in a fixed order and builds the holder only when every lookup succeeds. The
 * first id it cannot find ends binding with a NullPointerException naming that resource.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ActivityHubWikiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerHolderHubwiki;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbarHubwiki;

  @NonNull
  public final TextView tvTitle;

  private ActivityHubWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerHolderHubwiki, @NonNull ImageView ivBack,
      @NonNull Toolbar toolbarHubwiki, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerHolderHubwiki = containerHolderHubwiki;
    this.ivBack = ivBack;
    this.toolbarHubwiki = toolbarHubwiki;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHubWikiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's XML layout params are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_hub_wiki, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHubWikiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.container_holder_hubwiki;
      FrameLayout containerHolderHubwiki = rootView.findViewById(id);
      if (containerHolderHubwiki == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_hubwiki;
      Toolbar toolbarHubwiki = rootView.findViewById(id);
      if (toolbarHubwiki == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityHubWikiBinding((ConstraintLayout) rootView, containerHolderHubwiki, ivBack,
          toolbarHubwiki, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
