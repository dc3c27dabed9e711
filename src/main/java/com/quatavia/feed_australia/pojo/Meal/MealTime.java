package com.quatavia.feed_australia.pojo.Meal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A meal time of the service (breakfast, lunch, ...). The code "custom_meals" marks the entry
 * whose recipes come from the custom meals list instead of a meal time id.
 */
public class MealTime implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
