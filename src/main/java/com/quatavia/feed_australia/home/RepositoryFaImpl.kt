/*
 * Implements RepositoryFa by forwarding each call to one ApiInterface built from the application.
 * Each method that takes a member and service turns them into three nullable strings: the member
 * id, the service's scheme id and its service id. It passes these first, then the method's own
 * filters, and the auth token last. No result is transformed: the Single from ApiInterface is
 * returned as it is, so threading and error handling rest with the subscriber.
 */
package com.quatavia.feed_australia.home

import android.app.Application
import com.quatavia.feed_australia.pojo.ApiInterface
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

class RepositoryFaImpl(application: Application) : RepositoryFa {

    /**
     * Built once in the constructor and shared by every method of this instance.
     */
    private val networkProvider: ApiInterface = ApiInterface.FAApiInterfaceHelper.buildInterface(application)

    override fun familyList(): Single<List<FamilyDatum>> {
        // No member, service or token is sent for the family list.
        return networkProvider.familyList()
    }

    override fun menuList(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, menu_set_id: String?, date: String?, mode: String?,
        auth_token: String?, hours_period: String?
    ): Single<List<MenuData>> {
        // The safe calls stop at the first null, so a missing member, missing service or null
        // member id becomes a null argument rather than an exception. For example, a member with
        // id 42 sends "42" and a missing member sends null.
        return networkProvider.menuList(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            menu_set_id,
            date,
            mode,
            hours_period,
            auth_token
        )
    }

    override fun menuListOne(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?,
        menu_set_id: String?,
        date: String?,
        mode: String?,
        auth_token: String?,
        with_meals_groups: String?,
        with_meals_times_groups: String?,
        with_menus_groups: String?,
        with_menus_nutrition: String?,
        with_menus_children_allergies: String?,
        with_meals_ingredients_data: String?,
        with_meals_nutrition: String?,
        fetch_total_menus: String?,
        hours_period: String?
    ): Single<List<MealsDataList?>> {
        // Arguments bind by position. hours_period follows the eight section flags and auth_token
        // comes last, so reordering them here would send values under other parameters of
        // ApiInterface.menuListOne.
        return networkProvider.menuListOne(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            menu_set_id,
            date,
            mode,
            with_meals_groups,
            with_meals_times_groups,
            with_menus_groups,
            with_menus_nutrition,
            with_menus_children_allergies,
            with_meals_ingredients_data,
            with_meals_nutrition,
            fetch_total_menus,
            hours_period,
            auth_token,
        )
    }

    override fun recipeList(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, ideas_meals_time_id: Int?, auth_token: String?
    ): Single<List<RecipeDatum>> {
        // ideas_meals_time_id is passed on as Int?, not converted to a string like the member id.
        return networkProvider.recipeList(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            ideas_meals_time_id,
            auth_token
        )
    }

    override fun recipeListCustomMeals(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, auth_token: String?, custom_meals: String?
    ): Single<List<RecipeDatum>> {
        // custom_meals goes before auth_token here, though it comes after the token in this
        // method's own parameter list.
        return networkProvider.recipeListCustomMeals(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            custom_meals,
            auth_token
        )
    }

    override fun timeList(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, auth_token: String?
    ): Single<List<MealTime>> {
        // timeList, mealGroup and menuSet each send only the three member and service strings plus
        // the token.
        return networkProvider.timeList(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            auth_token
        )
    }

    override fun mealGroup(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, auth_token: String?
    ): Single<List<MealGroup>> {
        return networkProvider.mealGroup(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            auth_token
        )
    }

    override fun menuSet(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, auth_token: String?
    ): Single<List<MenuSet>> {
        return networkProvider.menuSet(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            auth_token
        )
    }

    override fun menuMealTime(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, menu_set_id: String?, auth_token: String?
    ): Single<List<MenuMealTime>> {
        return networkProvider.menuMealTime(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            menu_set_id,
            auth_token
        )
    }

    override fun menuMealHabit(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?, menu_set_id: String?, date: String?, auth_token: String?
    ): Single<List<MenuEatingHabit>> {
        // date follows menu_set_id here, matching the order of this method's parameters.
        return networkProvider.menuMealHabit(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            menu_set_id,
            date,
            auth_token
        )
    }

    override fun analyticsData(
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?,
        auth_token: String?,
        date: String?,
        menu_set_id: String?,
        mode: String?,
        with_meals_groups: String?,
        meals_times_from_8_hours_period_only: String?
    ): Single<List<MenuData>> {
        // The order differs from this method's parameters: date and mode come first, then
        // with_meals_groups, then menu_set_id, the hours-period flag and the token. Since binding
        // is by position, this order must stay in step with ApiInterface.analyticsData.
        return networkProvider.analyticsData(
            selectedChild?.id?.toString(),
            selectedService?.schemeIdAsString(),
            selectedService?.serviceIdAsString(),
            date,
            mode,
            with_meals_groups,
            menu_set_id,
            meals_times_from_8_hours_period_only,
            auth_token,
        )
    }

}
