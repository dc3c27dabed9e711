/*
 * Binds the recipes_item layout, whose RelativeLayout root holds an image with id imageItem and a
 * text view with id name. The root is also exposed as itemlayout. inflate inflates the layout and
 * calls bind, which looks up the two children and returns the holder, or throws naming the first
 * absent id.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class RecipesItemBinding implements ViewBinding {
  /**
   * Same object as itemlayout; getRoot and itemlayout both return this root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final RelativeLayout itemlayout;

  @NonNull
  public final FontTextView_SemiBold name;

  private RecipesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageItem,
      @NonNull RelativeLayout itemlayout, @NonNull FontTextView_SemiBold name) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.itemlayout = itemlayout;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; use the three-argument form when the root should get
   * layout parameters from its container.
   */
  @NonNull
  public static RecipesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView below does any attach and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recipes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageItem;
      ImageView imageItem = rootView.findViewById(id);
      if (imageItem == null) {
        break missingId;
      }

      // itemlayout is not looked up: it is the root itself, cast directly, so it cannot be
      // missing, but a root that is not a RelativeLayout throws ClassCastException here, before
      // name is checked.
      RelativeLayout itemlayout = (RelativeLayout) rootView;

      // Checked after imageItem, so when both children are absent, the message names imageItem.
      id = R.id.name;
      FontTextView_SemiBold name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new RecipesItemBinding((RelativeLayout) rootView, imageItem, itemlayout, name);
    }
    // Reached only by a break, with id set to R.id.imageItem or R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
