package com.quatavia.feed_australia.pojo.habit;

import com.google.gson.annotations.SerializedName;

/**
 * How a child ate one meal on one day: effectiveDate (yyyy-MM-dd), the meal's name and whether
 * it was eaten.
 */
public class EatingHabit {

    @SerializedName("effective_date")
    private String effectiveDate;

    @SerializedName("meal_name")
    private String mealName;

    @SerializedName("is_eaten")
    private boolean eaten;

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getMealName() {
        return mealName;
    }

    public boolean isEaten() {
        return eaten;
    }
}
