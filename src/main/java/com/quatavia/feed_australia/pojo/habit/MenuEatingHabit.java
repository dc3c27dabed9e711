package com.quatavia.feed_australia.pojo.habit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The eating habits answer for a week of a menu set.
 */
public class MenuEatingHabit {

    @SerializedName("eating_habits")
    private List<EatingHabit> eatingHabits = new ArrayList<>();

    public List<EatingHabit> getEatingHabits() {
        return eatingHabits;
    }
}
