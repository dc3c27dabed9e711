/*
 * Declares what the FA home screens ask of their view model: splash state, whether there are
 * several children, and data calls for menus, recipes, meal times, groups, menu sets, eating
 * habits and analytics. These calls mirror RepositoryFa but take only screen-level arguments such
 * as a menu set id and a date. Since they pass no member, service or token, an implementation has
 * to supply those itself.
 */
package com.quatavia.feed_australia.home

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.base.ChildServiceSelectionInterface
import com.quatavia.feed_australia.models.FaAnalytics
import com.quatavia.feed_australia.pojo.Meal.MealTime
import com.quatavia.feed_australia.pojo.Menu.MenuData
import com.quatavia.feed_australia.pojo.MenuOne.MealsDataList
import com.quatavia.feed_australia.pojo.habit.FilterEatingHabit
import com.quatavia.feed_australia.pojo.habit.MenuMealTime
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup
import com.quatavia.feed_australia.pojo.recipe.RecipeDatum
import io.reactivex.rxjava3.core.Single

interface ViewModelFa : BaseHHViewModelInterface, ChildServiceSelectionInterface {
    var hasMultipleChildren: Boolean

    fun isSplashOpen(): Boolean

    fun setSplashHasBeenOpened()

    /**
     * The week and month variants share one signature, with the menu set id first and the date
     * second.
     */
    fun menuListWeek(menuSetId: String, selectedDate: String): Single<List<MenuData>>

    fun menuListMonth(menuSetId: String, selectedDate: String): Single<List<MenuData>>

    fun recipesList(mealTimeId: Int): Single<List<RecipeDatum>>

    fun customRecipesList(): Single<List<RecipeDatum>>

    /**
     * The order is reversed here, date first and menu set id second, so swapped strings would
     * still compile.
     */
    fun getMenuForDay(selectedDate: String, menuSetId: String): Single<List<MealsDataList?>>

    fun mealTimes(): Single<List<MealTime>>

    fun mealGroup(): Single<List<MealGroup>>

    fun fetchMenuSetList(): Single<List<MenuSet>>

    fun menuMealTime(menuSetId: String): Single<List<MenuMealTime>>

    /**
     * One FilterEatingHabit per day of the week that has habits.
     */
    fun fetchMealHabits(menuSetId: String?, selectedDate: String): Single<List<FilterEatingHabit>>

    /**
     * Emits a single FaAnalytics, empty when there is nothing to count, rather than a list.
     */
    fun analytics(menuSetId: String, serverDateShort: String): Single<FaAnalytics>
}
