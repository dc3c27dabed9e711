/*
 * Built by hand, with no Gson names, while grouping EatingHabit entries by date.
 */
package com.quatavia.feed_australia.pojo.habit;

import java.util.ArrayList;
import java.util.List;

/**
 * The eating habits of one day, grouped on the client from the habits' effective dates.
 */
public class FilterEatingHabit {

    private String eatingDate;
    private int roomId;
    private List<EatingHabit> eatingHabits = new ArrayList<>();

    public String getEatingDate() {
        return eatingDate;
    }

    public void setEatingDate(String eatingDate) {
        this.eatingDate = eatingDate;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<EatingHabit> getEatingHabits() {
        return eatingHabits;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here; the empty
     * default list is dropped.
     */
    public void setEatingHabits(List<EatingHabit> eatingHabits) {
        this.eatingHabits = eatingHabits;
    }
}
