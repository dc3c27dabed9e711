/*
 * Declares the data calls behind the FA home screens, and each call returns an RxJava Single that
 * emits one list. Most calls take the selected family member and service, an auth token and extra
 * filters, all of them nullable. RepositoryFaImpl turns these into strings and forwards them to
 * its network interface, and newInstance creates that implementation.
 */
package com.quatavia.feed_australia.home

import android.app.Application
import com.quatavia.feed_australia.pojo.Family.FamilyDatum
import com.quatavia.feed_australia.pojo.Meal.MealTime
import com.quatavia.feed_australia.pojo.Menu.MenuData
import com.quatavia.feed_australia.pojo.MenuOne.MealsDataList
import com.quatavia.feed_australia.pojo.habit.MenuEatingHabit
import com.quatavia.feed_australia.pojo.habit.MenuMealTime
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup
import com.quatavia.feed_australia.pojo.recipe.RecipeDatum
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import io.reactivex.rxjava3.core.Single

interface RepositoryFa {

    companion object {
        /**
         * Every call creates a new RepositoryFaImpl, and each instance builds its own ApiInterface
         * in its constructor.
         */
        fun newInstance(application: Application): RepositoryFa {
            return RepositoryFaImpl(application);
        }
    }

    /**
     * Unlike every other call here, this one takes no member, service or token.
     */
    fun familyList() : Single<List<FamilyDatum>>

    /**
     * Defaults declared here apply to callers that go through this interface, and
     * RepositoryFaImpl's overrides declare none. So a caller who omits hours_period sends the
     * string "true".
     */
    fun menuList(
                 selectedChild: FamilyMemberModel?,
                 selectedService: ServiceInfoModel?, menu_set_id: String?, date: String?,
                 mode: String?, auth_token: String?,
                 hours_period: String? = "true"): Single<List<MenuData>>

    /**
     * The seven with_ flags, fetch_total_menus and hours_period are strings that default to
     * "true". A caller passing only the first six arguments therefore sends "true" for all nine;
     * pass another string or null to change one.
     */
    fun menuListOne(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?,
        menu_set_id: String?,
        date: String?,
        mode: String?,
        auth_token: String?,
        with_meals_groups: String? = "true",
        with_meals_times_groups: String? = "true",
        with_menus_groups: String? = "true",
        with_menus_nutrition: String? = "true",
        with_menus_children_allergies: String? = "true",
        with_meals_ingredients_data: String? = "true",
        with_meals_nutrition: String? = "true",
        fetch_total_menus: String? = "true",
        hours_period: String? = "true"
    ): Single<List<MealsDataList?>>

    fun recipeList(
                   selectedChild: FamilyMemberModel?,
                   selectedService: ServiceInfoModel?, ideas_meals_time_id: Int?, auth_token: String?): Single<List<RecipeDatum>>

    /**
     * custom_meals defaults to "true" and is the only filter besides member and service.
     */
    fun recipeListCustomMeals(selectedChild: FamilyMemberModel?,
                              selectedService: ServiceInfoModel?, auth_token: String?,
                              custom_meals: String? = "true"): Single<List<RecipeDatum>>

    fun timeList(selectedChild: FamilyMemberModel?,
                 selectedService: ServiceInfoModel?, auth_token: String?): Single<List<MealTime>>

    fun mealGroup(selectedChild: FamilyMemberModel?,
                  selectedService: ServiceInfoModel?, auth_token: String?): Single<List<MealGroup>>
    fun menuSet(selectedChild: FamilyMemberModel?, selectedService: ServiceInfoModel?, auth_token: String?): Single<List<MenuSet>>
    fun menuMealTime(selectedChild: FamilyMemberModel?, selectedService: ServiceInfoModel?, menu_set_id: String?, auth_token: String?): Single<List<MenuMealTime>>
    fun menuMealHabit(selectedChild: FamilyMemberModel?, selectedService: ServiceInfoModel?, menu_set_id: String?, date: String?, auth_token: String?): Single<List<MenuEatingHabit>>
    /**
     * Here auth_token comes third, before date, whereas in menuList it follows mode.
     */
    fun analyticsData(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?,
        auth_token: String?,
        date: String?,
        menu_set_id: String?,
        mode: String?,
        with_meals_groups: String? = "true",
        meals_times_from_8_hours_period_only: String? = "true"
    ): Single<List<MenuData>>

}
