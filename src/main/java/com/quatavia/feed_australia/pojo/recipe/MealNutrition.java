package com.quatavia.feed_australia.pojo.recipe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One nutrient of a meal: its name, the amount in a serving and the amount in 100 g.
 */
public class MealNutrition implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("per_serving")
    private String perServing;

    @SerializedName("per_100g")
    private String per100g;

    public String getName() {
        return name;
    }

    public String getPerServing() {
        return perServing;
    }

    public String getPer100g() {
        return per100g;
    }
}
