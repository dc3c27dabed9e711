/*
 * Holds the views of the menu_ideas layout under a RelativeLayout root: three RecyclerViews,
 * semi-bold font texts, a GIF text view, a logo, and several LinearLayout and RelativeLayout
 * containers. Both inflate overloads feed the layout's root into bind, which fetches all eleven
 * children by ID and fails on the first one missing. The object only stores references; nothing
 * here sets adapters or content on any of these views.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.feed_australia.font_views.FontTextView_SemiBold;

import pl.droidsonroids.gif.GifTextView;

public final class MenuIdeasBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView_SemiBold All;

  @NonNull
  public final LinearLayout AllFood;

  @NonNull
  public final RelativeLayout HeaderLayout;

  @NonNull
  public final ImageView Logo;

  @NonNull
  public final LinearLayout SelectedFood;

  /**
   * One of three RecyclerViews bound here, with foodgroupView, mealtimeView and recipeimageview
   * each tied to its own ID.
   */
  @NonNull
  public final RecyclerView foodgroupView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final GifTextView loading;

  @NonNull
  public final FontTextView_SemiBold meals;

  @NonNull
  public final RecyclerView mealtimeView;

  @NonNull
  public final RecyclerView recipeimageview;

  /**
   * Takes already-verified views from bind and stores them; it does no checks itself.
   */
  private MenuIdeasBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView_SemiBold All,
      @NonNull LinearLayout AllFood, @NonNull RelativeLayout HeaderLayout,
      @NonNull ImageView Logo, @NonNull LinearLayout SelectedFood,
      @NonNull RecyclerView foodgroupView, @NonNull LinearLayout linear,
      @NonNull GifTextView loading, @NonNull FontTextView_SemiBold meals,
      @NonNull RecyclerView mealtimeView, @NonNull RecyclerView recipeimageview) {
    this.rootView = rootView;
    this.All = All;
    this.AllFood = AllFood;
    this.HeaderLayout = HeaderLayout;
    this.Logo = Logo;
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
  public static MenuIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attaching is decided by the flag; a true flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.menu_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIdeasBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Children are fetched in field order from All to recipeimageview; with, for example, both
    // AllFood and loading missing, only AllFood is named.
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

      id = R.id.HeaderLayout;
      RelativeLayout HeaderLayout = rootView.findViewById(id);
      if (HeaderLayout == null) {
        break missingId;
      }

      id = R.id.Logo;
      ImageView Logo = rootView.findViewById(id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.SelectedFood;
      LinearLayout SelectedFood = rootView.findViewById(id);
      if (SelectedFood == null) {
        break missingId;
      }

      id = R.id.foodgroupView;
      // The result is cast to RecyclerView on assignment, so a view of another class with this ID
      // throws ClassCastException rather than the missing-view error.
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

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new MenuIdeasBinding((RelativeLayout) rootView, All, AllFood, HeaderLayout, Logo,
          SelectedFood, foodgroupView, linear, loading, meals, mealtimeView, recipeimageview);
    }
    // Converts the failed id to its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
