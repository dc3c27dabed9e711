package com.quatavia.feed_australia.pojo.Menu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a menu: its date (yyyy-MM-dd) and its meals grouped by meal time.
 */
public class MenuData {

    @SerializedName("date")
    private String date;

    @SerializedName("meals_data")
    private List<MealsDatum> mealsData = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<MealsDatum> getMealsData() {
        return mealsData;
    }
}
