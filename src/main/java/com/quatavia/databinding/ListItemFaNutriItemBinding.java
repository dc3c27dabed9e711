/*
 * Binds the list_item_fa_nutri_item row, a RelativeLayout root holding a LinearLayout and three
 * FontTextView_SemiBold labels. inflate builds the tree and passes it to bind. bind finds all four
 * children by id and fails with the first missing one. Unlike several other rows in this package,
 * no field aliases the root, so the RelativeLayout is reachable only through getRoot.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

public final class ListItemFaNutriItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MainLayout is a child found by its own id. It is not the root, even though its name suggests
   * the outer layout.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final FontTextView_SemiBold PerGrams;

  @NonNull
  public final FontTextView_SemiBold ServingsQuantity;

  @NonNull
  public final FontTextView_SemiBold Suplliment;

  private ListItemFaNutriItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout MainLayout, @NonNull FontTextView_SemiBold PerGrams,
      @NonNull FontTextView_SemiBold ServingsQuantity, @NonNull FontTextView_SemiBold Suplliment) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.PerGrams = PerGrams;
    this.ServingsQuantity = ServingsQuantity;
    this.Suplliment = Suplliment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFaNutriItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFaNutriItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent. The addView
    // call then attaches the row, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_fa_nutri_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFaNutriItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order MainLayout, PerGrams, ServingsQuantity, Suplliment. If PerGrams
    // is absent, ServingsQuantity and Suplliment are never looked up.
    missingId: {
      id = R.id.MainLayout;
      LinearLayout MainLayout = rootView.findViewById(id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.PerGrams;
      FontTextView_SemiBold PerGrams = rootView.findViewById(id);
      if (PerGrams == null) {
        break missingId;
      }

      id = R.id.ServingsQuantity;
      FontTextView_SemiBold ServingsQuantity = rootView.findViewById(id);
      if (ServingsQuantity == null) {
        break missingId;
      }

      id = R.id.Suplliment;
      FontTextView_SemiBold Suplliment = rootView.findViewById(id);
      if (Suplliment == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // RelativeLayout but also lacks a child therefore reports the missing id first.
      return new ListItemFaNutriItemBinding((RelativeLayout) rootView, MainLayout, PerGrams,
          ServingsQuantity, Suplliment);
    }
    // getResourceName maps the id back to a name such as package:id/Suplliment for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
