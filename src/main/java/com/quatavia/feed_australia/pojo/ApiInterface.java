/*
 * Declares the Feed Australia GET endpoints for Retrofit. Each endpoint returns an RxJava Single
 * that carries one parsed list of the pojo types or an error. FAApiInterfaceHelper turns the
 * interface into a working client on the app's shared Retrofit builder. Ids from one answer feed
 * the next: MenuSet ids go as menu_set_id and MealTime ids as ideas_meals_time_id, so callers pass
 * them as the String or Integer each parameter takes.
 */
package com.quatavia.feed_australia.pojo;

import android.app.Application;

import com.quatavia.feed_australia.pojo.Family.FamilyDatum;
import com.quatavia.feed_australia.pojo.Meal.MealTime;
import com.quatavia.feed_australia.pojo.Menu.MenuData;
import com.quatavia.feed_australia.pojo.MenuOne.MealsDataList;
import com.quatavia.feed_australia.pojo.habit.MenuEatingHabit;
import com.quatavia.feed_australia.pojo.habit.MenuMealTime;
import com.quatavia.feed_australia.pojo.habit.MenuSet;
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup;
import com.quatavia.feed_australia.pojo.recipe.RecipeDatum;
import com.quatavia.network.QuataViaApi;
import com.quatavia.singleton.LoginSessionInfoManagerImpl;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Feed Australia API. Every call names the child, the service's scheme and the service; a
 * null query value is left out of the request.
 */
public interface ApiInterface {

    /**
     * The path is relative, with no leading slash, so Retrofit appends it to the base URL's path;
     * a leading slash would drop that path.
     */
    String PATH = "feedau/api/";

    /**
     * The only call with no query parameters at all, not even auth_token.
     */
    @GET(PATH + "family_list")
    Single<List<FamilyDatum>> familyList();

    @GET(PATH + "menu_list")
    Single<List<MenuData>> menuList(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("menu_set_id") String menuSetId,
            @Query("date") String date,
            @Query("mode") String mode,
            @Query("hours_period") String hoursPeriod,
            @Query("auth_token") String authToken);

    /**
     * The answer fills MealsDataList. A key the server leaves out keeps that field's initial
     * value: an empty list for meals_data, menus_groups and children_allergies, and null for
     * menus_nutrition and rating.
     */
    @GET(PATH + "menu_list_one")
    Single<List<MealsDataList>> menuListOne(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("menu_set_id") String menuSetId,
            @Query("date") String date,
            @Query("mode") String mode,
            @Query("with_meals_groups") String withMealsGroups,
            @Query("with_meals_times_groups") String withMealsTimesGroups,
            @Query("with_menus_groups") String withMenusGroups,
            @Query("with_menus_nutrition") String withMenusNutrition,
            @Query("with_menus_children_allergies") String withMenusChildrenAllergies,
            @Query("with_meals_ingredients_data") String withMealsIngredientsData,
            @Query("with_meals_nutrition") String withMealsNutrition,
            @Query("fetch_total_menus") String fetchTotalMenus,
            @Query("hours_period") String hoursPeriod,
            @Query("auth_token") String authToken);

    /**
     * Integer rather than int, so a MealTime whose id is null can still be passed.
     */
    @GET(PATH + "recipe_list")
    Single<List<RecipeDatum>> recipeList(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("ideas_meals_time_id") Integer ideasMealsTimeId,
            @Query("auth_token") String authToken);

    /**
     * Returns the same RecipeDatum answer as recipeList, chosen by the custom_meals string instead
     * of a meal time id.
     */
    @GET(PATH + "recipe_list_custom_meals")
    Single<List<RecipeDatum>> recipeListCustomMeals(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("custom_meals") String customMeals,
            @Query("auth_token") String authToken);

    @GET(PATH + "time_list")
    Single<List<MealTime>> timeList(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("auth_token") String authToken);

    @GET(PATH + "meal_group")
    Single<List<MealGroup>> mealGroup(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("auth_token") String authToken);

    /**
     * MenuSet ids are Integers, but the five calls taking menu_set_id (menuList, menuListOne,
     * menuMealTime, menuMealHabit, analyticsData) take a String, so callers convert them.
     */
    @GET(PATH + "menu_set")
    Single<List<MenuSet>> menuSet(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("auth_token") String authToken);

    @GET(PATH + "menu_meal_time")
    Single<List<MenuMealTime>> menuMealTime(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("menu_set_id") String menuSetId,
            @Query("auth_token") String authToken);

    /**
     * Returns flat EatingHabit lists inside MenuEatingHabit; grouping them per day into
     * FilterEatingHabit is left to the caller.
     */
    @GET(PATH + "menu_meal_habit")
    Single<List<MenuEatingHabit>> menuMealHabit(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("menu_set_id") String menuSetId,
            @Query("date") String date,
            @Query("auth_token") String authToken);

    /**
     * Answered in the same MenuData day shape as menuList, not as FaAnalytics.
     */
    @GET(PATH + "analytics_data")
    Single<List<MenuData>> analyticsData(
            @Query("child_id") String childId,
            @Query("scheme_id") String schemeId,
            @Query("service_id") String serviceId,
            @Query("date") String date,
            @Query("mode") String mode,
            @Query("with_meals_groups") String withMealsGroups,
            @Query("menu_set_id") String menuSetId,
            @Query("meals_times_from_8_hours_period_only") String mealsTimesFrom8HoursPeriodOnly,
            @Query("auth_token") String authToken);

    /**
     * A class nested in an interface is implicitly public and static, so it is reached as
     * ApiInterface.FAApiInterfaceHelper.
     */
    class FAApiInterfaceHelper {

        /**
         * Built on the same Retrofit setup and host as the app's other API clients, staging or
         * not as the session says.
         */
        public static ApiInterface buildInterface(Application application) {
            // The staging flag is read once per build, so a client built before the session
            // changes keeps its old host.
            boolean isStaging = LoginSessionInfoManagerImpl.Companion.getInstance(application).isStaging();
            // create returns a Retrofit proxy that implements every method above.
            return QuataViaApi.Companion.getDefaultBuilder(isStaging, null)
                    .create(ApiInterface.class);
        }
    }
}
