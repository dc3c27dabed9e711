package com.quatavia.feed_australia.pojo.recipe;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of recipes (menu ideas) for one meal time.
 */
public class RecipeDatum {

    @SerializedName("meals")
    private List<Meal> meals = new ArrayList<>();

    public List<Meal> getMeals() {
        return meals;
    }
}
