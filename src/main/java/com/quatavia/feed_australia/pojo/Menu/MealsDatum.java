/*
 * Holds one meal-time group of a day's meals_data. meals starts as an empty list, so a group sent
 * without that key still iterates; mealsTime stays null then.
 */
package com.quatavia.feed_australia.pojo.Menu;

import com.google.gson.annotations.SerializedName;
import com.quatavia.feed_australia.pojo.Meal.MealTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The meals of one meal time on one menu day.
 */
public class MealsDatum {

    @SerializedName("meals_time")
    private MealTime mealsTime;

    @SerializedName("meals")
    private List<Meal> meals = new ArrayList<>();

    public MealTime getMealsTime() {
        return mealsTime;
    }

    public List<Meal> getMeals() {
        return meals;
    }
}
