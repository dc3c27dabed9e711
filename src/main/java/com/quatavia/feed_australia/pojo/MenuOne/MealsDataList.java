package com.quatavia.feed_australia.pojo.MenuOne;

import com.google.gson.annotations.SerializedName;
import com.quatavia.feed_australia.pojo.Menu.MealsDatum;
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of one day in full: the meals by meal time, the menu's nutrition per child and per
 * 100 g, the serves of each food group, the children's allergies it meets and its rating.
 */
public class MealsDataList {

    @SerializedName("date")
    private String date;

    @SerializedName("meals_data")
    private List<MealsDatum> mealsData = new ArrayList<>();

    @SerializedName("menus_nutrition")
    private MenuNutrition nutrition;

    @SerializedName("menus_groups")
    private List<MealGroup> groups = new ArrayList<>();

    @SerializedName("children_allergies")
    private List<String> childrenAllergies = new ArrayList<>();

    @SerializedName("rating")
    private Float rating;

    public String getDate() {
        return date;
    }

    public List<MealsDatum> getMealsData() {
        return mealsData;
    }

    public MenuNutrition getNutrition() {
        return nutrition;
    }

    public List<MealGroup> getGroups() {
        return groups;
    }

    public List<String> getChildrenAllergies() {
        return childrenAllergies;
    }

    public Float getRating() {
        return rating;
    }
}
