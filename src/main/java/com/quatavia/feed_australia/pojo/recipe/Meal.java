package com.quatavia.feed_australia.pojo.recipe;

import com.google.gson.annotations.SerializedName;
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A meal (recipe): its name and picture, the food groups it belongs to, how it is made and its
 * nutrition. Serializable, as it is handed to the description screens as the extra "meal".
 */
public class Meal implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("meals_groups")
    private List<MealGroup> groups = new ArrayList<>();

    @SerializedName("ingredients")
    private String ingredients;

    @SerializedName("method")
    private String method;

    @SerializedName("note")
    private String note;

    @SerializedName("nutrition")
    private List<MealNutrition> nutrition = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<MealGroup> getGroups() {
        return groups;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getMethod() {
        return method;
    }

    public String getNote() {
        return note;
    }

    public List<MealNutrition> getNutrition() {
        return nutrition;
    }
}
