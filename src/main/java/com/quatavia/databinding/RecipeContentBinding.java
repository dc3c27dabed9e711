/*
 * Gives typed access to the views of the recipe_content layout. inflate builds the view tree from
 * that layout and always finishes in bind, which looks up eight descendant views by id and stores
 * them, with the LinearLayout root, in one immutable holder. Because the constructor is private
 * and bind returns only after every lookup succeeds, every instance has all fields set to non-null
 * views. Callers either inflate a fresh tree or bind a tree inflated elsewhere, then read the
 * public fields or call getRoot.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_Bold;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

/**
 * The fields are final and set once in the constructor, so a binding stays tied to the views it
 * was built from; binding again makes a new instance rather than updating this one.
 */
public final class RecipeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView_Bold Ingredients;

  @NonNull
  public final FontTextView_SemiBold IngredientsDetails;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final FontTextView_SemiBold Method;

  @NonNull
  public final NestedScrollView ScrollView;

  @NonNull
  public final FontTextView_Bold Text1;

  @NonNull
  public final FontTextView_SemiBold noteDetails;

  @NonNull
  public final RecyclerView recyclerView4;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all eight
   * views have been found.
   */
  private RecipeContentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView_Bold Ingredients,
      @NonNull FontTextView_SemiBold IngredientsDetails, @NonNull ImageView Logo,
      @NonNull FontTextView_SemiBold Method, @NonNull NestedScrollView ScrollView,
      @NonNull FontTextView_Bold Text1, @NonNull FontTextView_SemiBold noteDetails,
      @NonNull RecyclerView recyclerView4) {
    this.rootView = rootView;
    this.Ingredients = Ingredients;
    this.IngredientsDetails = IngredientsDetails;
    this.Logo = Logo;
    this.Method = Method;
    this.ScrollView = ScrollView;
    this.Text1 = Text1;
    this.noteDetails = noteDetails;
    this.recyclerView4 = recyclerView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to generate the
    // root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root, and the attach is done by addView below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recipe_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the tree has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RecipeContentBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the id that failed.
    // Only a tree that passes all eight checks reaches the return inside the block.
    missingId: {
      id = R.id.Ingredients;
      FontTextView_Bold Ingredients = rootView.findViewById(id);
      if (Ingredients == null) {
        break missingId;
      }

      id = R.id.IngredientsDetails;
      FontTextView_SemiBold IngredientsDetails = rootView.findViewById(id);
      if (IngredientsDetails == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Method;
      FontTextView_SemiBold Method = rootView.findViewById(id);
      if (Method == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      NestedScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.Text1;
      FontTextView_Bold Text1 = rootView.findViewById(id);
      if (Text1 == null) {
        break missingId;
      }

      id = R.id.noteDetails;
      FontTextView_SemiBold noteDetails = rootView.findViewById(id);
      if (noteDetails == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new RecipeContentBinding((LinearLayout) rootView, Ingredients, IngredientsDetails,
          Logo, Method, ScrollView, Text1, noteDetails, recyclerView4);
    }
    // getResourceName turns the int id into its package:type/name form. For example, if Logo is
    // absent, id still holds R.id.Logo and the message ends with the name of that id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
