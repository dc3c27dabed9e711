package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

/**
 * A view binding class for the fragment_fa_recipes layout file.
 */
public final class FragmentFaRecipesBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  private final RelativeLayout rootView;

  /**
   * A view representing the "All" text.
   */
  public final FontTextView_SemiBold All;

  /**
   * A view representing the layout for all food.
   */
  public final LinearLayout AllFood;

  /**
   * A view representing the layout for the selected food.
   */
  public final LinearLayout SelectedFood;

  /**
   * A view representing the list of food groups.
   */
  public final RecyclerView foodgroupView;

  /**
   * A view representing a linear layout.
   */
  public final LinearLayout linear;

  /**
   * A view representing a loading indicator for the layout.
   */
  public final GifTextView loading;

  /**
   * A view representing the meals text.
   */
  public final FontTextView_SemiBold meals;

  /**
   * A view representing the list of meal times for the layout.
   */
  public final RecyclerView mealtimeView;

  /**
   * A view representing the list of recipe images for the layout.
   */
  public final RecyclerView recipeimageview;

  /**
   * Holds the views found by bind(); instances are only created there, after every required view
   * has been found, so no field is ever null.
   */
  private FragmentFaRecipesBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView_SemiBold All, @NonNull LinearLayout AllFood,
      @NonNull LinearLayout SelectedFood, @NonNull RecyclerView foodgroupView,
      @NonNull LinearLayout linear, @NonNull GifTextView loading,
      @NonNull FontTextView_SemiBold meals, @NonNull RecyclerView mealtimeView,
      @NonNull RecyclerView recipeimageview) {
    this.rootView = rootView;
    this.All = All;
    this.AllFood = AllFood;
    this.SelectedFood = SelectedFood;
    this.foodgroupView = foodgroupView;
    this.linear = linear;
    this.loading = loading;
    this.meals = meals;
    this.mealtimeView = mealtimeView;
    this.recipeimageview = recipeimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false so that the inflater returns this
    // layout's own root rather than the parent; the optional attach is done by hand on the next
    // step.
    View root = inflater.inflate(R.layout.fragment_fa_recipes, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaRecipesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so the first missing view leaves its ID in
    // id when the block is left with break.
    missingId: {
      id = R.id.All;
      FontTextView_SemiBold All = rootView.findViewById(id);
      if (All == null) {
        break missingId;
      }

      id = R.id.AllFood;
      LinearLayout AllFood = rootView.findViewById(id);
      if (AllFood == null) {
        break missingId;
      }

      id = R.id.SelectedFood;
      LinearLayout SelectedFood = rootView.findViewById(id);
      if (SelectedFood == null) {
        break missingId;
      }

      id = R.id.foodgroupView;
      RecyclerView foodgroupView = rootView.findViewById(id);
      if (foodgroupView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loading;
      GifTextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.meals;
      FontTextView_SemiBold meals = rootView.findViewById(id);
      if (meals == null) {
        break missingId;
      }

      id = R.id.mealtimeView;
      RecyclerView mealtimeView = rootView.findViewById(id);
      if (mealtimeView == null) {
        break missingId;
      }

      id = R.id.recipeimageview;
      RecyclerView recipeimageview = rootView.findViewById(id);
      if (recipeimageview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding any other view throws
      // ClassCastException.
      return new FragmentFaRecipesBinding((RelativeLayout) rootView, All, AllFood, SelectedFood,
          foodgroupView, linear, loading, meals, mealtimeView, recipeimageview);
    }
    // Reached only when a lookup returned null; the resource name of the failing ID makes the
    // error message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
