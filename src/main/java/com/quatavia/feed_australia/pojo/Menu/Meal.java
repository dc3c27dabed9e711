package com.quatavia.feed_australia.pojo.Menu;

/**
 * A meal served on a menu day. mealTime is not sent by the server: it is set from the meal-time
 * group the meal was listed under.
 */
public class Meal extends com.quatavia.feed_australia.pojo.recipe.Meal {

    private transient String mealTime;

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }
}
