package com.quatavia.feed_australia.pojo.habit;

/**
 * A meal time of a menu set. Callers only check whether the list is empty, so no field is read.
 */
public class MenuMealTime {
}
