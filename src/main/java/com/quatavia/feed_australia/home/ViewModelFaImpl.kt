/*
 * Serves the feeding screens' menus, meal groups, meal times, recipes, menu sets, eating habits
 * and weekly food-group analytics. Each method forwards to the repository with the currently
 * selected child, selected service and auth token, then cleans or reshapes the result.
 * `selectChildAndService` should run before any fetch, because otherwise the calls pass null for
 * both. Every returned `Single` subscribes on the IO scheduler and delivers on the Android main
 * thread.
 */
package com.quatavia.feed_australia.home

import android.app.Application
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.feed_australia.models.FaAnalytics
import com.quatavia.feed_australia.pojo.Meal.MealTime
import com.quatavia.feed_australia.pojo.Menu.Meal
import com.quatavia.feed_australia.pojo.Menu.MealsDatum
import com.quatavia.feed_australia.pojo.Menu.MenuData
import com.quatavia.feed_australia.pojo.MenuOne.MealsDataList
import com.quatavia.feed_australia.pojo.habit.EatingHabit
import com.quatavia.feed_australia.pojo.habit.FilterEatingHabit
import com.quatavia.feed_australia.pojo.habit.MenuEatingHabit
import com.quatavia.feed_australia.pojo.habit.MenuMealTime
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup
import com.quatavia.feed_australia.pojo.recipe.RecipeDatum
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.roundToInt

class ViewModelFaImpl(application: Application) : BaseHHViewModelImpl(application), ViewModelFa {
    /**
     * One repository per view model, built from the application; every fetch below goes through
     * it.
     */
    private val repository = RepositoryFa.newInstance(application)
    override var hasMultipleChildren = false
    /**
     * Only `selectChildAndService` changes this. Each fetch reads it when the method is called,
     * not when the `Single` is subscribed.
     */
    override var selectedChild: FamilyMemberModel? = null
        private set
    override var selectedService: ServiceInfoModel? = null
        private set
    override fun setSplashHasBeenOpened() {
        sessionInfoManager.isFaSplashOpen = true
    }

    override fun isSplashOpen() = sessionInfoManager.isFaSplashOpen

    /**
     * The week, month and day variants differ only in the mode string they pass to the repository.
     */
    override fun menuListWeek(menuSetId: String, selectedDate: String): Single<List<MenuData>> {
        return repository.menuList(
            selectedChild,
            selectedService,
            menuSetId,
            selectedDate,
            MENU_LIST_MODE_WEEK,
            authToken
        )
            .defaultSubscribes()
    }

    override fun menuListMonth(menuSetId: String, selectedDate: String): Single<List<MenuData>> {
        return repository.menuList(
            selectedChild,
            selectedService,
            menuSetId,
            selectedDate,
            MENU_LIST_MODE_MONTH,
            authToken
        )
            .defaultSubscribes()
    }

    /**
     * Unlike the other fetches, this passes the repository's list through unfiltered, so null
     * entries can reach the caller.
     */
    override fun getMenuForDay(selectedDate: String, menuSetId: String): Single<List<MealsDataList?>> {
        return repository.menuListOne(
            selectedChild,
            selectedService,
            menuSetId,
            selectedDate,
            MENU_LIST_MODE_DAY,
            authToken
        ).defaultSubscribes()
    }

    /**
     * A null response becomes an empty list. Null entries and groups whose id is null are dropped.
     */
    override fun mealGroup(): Single<List<MealGroup>> {
        return repository.mealGroup(selectedChild, selectedService, authToken)
            .subscribeOn(Schedulers.io())
            .map { result: List<MealGroup>? ->
                result
                    ?.filterNotNull()
                    ?.filter { it.id != null } ?: emptyList()
            }
            .defaultObserves()
    }

    override fun mealTimes(): Single<List<MealTime>> {
        return repository.timeList(selectedChild, selectedService, authToken)
            .subscribeOn(Schedulers.io())
            .map { mealTimes: List<MealTime>? ->
                mealTimes
                    ?.filterNotNull()
                    ?.filter { it.id != null } ?: emptyList()
            }
            .defaultObserves()
    }

    override fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel) {
        this.selectedChild = child
        this.selectedService = service
    }

    /**
     * Only null entries are removed here; recipes are not checked for a missing id.
     */
    override fun recipesList(mealTimeId: Int): Single<List<RecipeDatum>> {
        return repository.recipeList(selectedChild, selectedService, mealTimeId, authToken)
            .subscribeOn(Schedulers.io())
            .map { recipeData: List<RecipeDatum>? -> recipeData?.filterNotNull() ?: emptyList() }
            .defaultObserves()
    }

    override fun customRecipesList(): Single<List<RecipeDatum>> {
        return repository.recipeListCustomMeals(selectedChild, selectedService, authToken)
            .subscribeOn(Schedulers.io())
            .map { recipeData: List<RecipeDatum>? -> recipeData?.filterNotNull() ?: emptyList() }
            .defaultObserves()
    }

    override fun menuMealTime(menuSetId: String): Single<List<MenuMealTime>> {
        return repository.menuMealTime(selectedChild, selectedService, menuSetId, authToken)
            .subscribeOn(Schedulers.io())
            .map { menuMealTime: List<MenuMealTime>? -> menuMealTime?.filterNotNull() ?: emptyList() }
            .defaultObserves()
    }

    override fun fetchMenuSetList(): Single<List<MenuSet>> {
        return repository.menuSet(selectedChild, selectedService, authToken)
            .subscribeOn(Schedulers.io())
            .map { menuSet: List<MenuSet?>? -> menuSet?.filterNotNull() ?: emptyList() }
            .defaultObserves()
    }

    /**
     * Asks for a week of menu data and turns the active food-group tags into whole-number
     * percentages. The returned value is empty when there is no data, no meals or no active tagged
     * group.
     */
    override fun analytics(menuSetId: String, serverDateShort: String): Single<FaAnalytics> {
        return repository.analyticsData(selectedChild,
            selectedService,
            authToken,
            serverDateShort,
            menuSetId,
            MENU_LIST_MODE_WEEK)
            .subscribeOn(Schedulers.io())
            .map { responses: List<MenuData?>? ->
                val analyticsData = responses?.filterNotNull() ?: return@map FaAnalytics.empty()
                if (analyticsData.isEmpty()) return@map FaAnalytics.empty()
                // The first pass writes each meal's meal-time name onto the `Meal` object itself,
                // which mutates the objects inside `analyticsData`. The collected list is then
                // only checked for emptiness.
                val meals: MutableList<Meal> = ArrayList<Meal>()
                for (mealData in analyticsData) {
                    val mealsDatum = mealData.mealsData
                    for (i in mealsDatum.indices) {
                        val mealGroup = mealsDatum[i]
                        val meal = mealGroup.meals
                        for (mea in meal) {
                            val meal_time = mealGroup.mealsTime.name
                            mea.mealTime = meal_time
                            meals.add(mea)
                        }
                    }
                }
                if (meals.isEmpty()) return@map FaAnalytics.empty()
                // The range comes from the first and last entries in response order; the dates are
                // not sorted or compared.
                val startDate: String = analyticsData[0].date
                val endDate: String = analyticsData[analyticsData.size - 1].date
                var veg = 0
                var fruit = 0
                var cereal = 0
                var meat = 0
                var dairy = 0
                // The second pass counts one hit per active group per meal. Codes other than the
                // five listed are ignored.
                for (i in analyticsData.indices) {
                    // If one day's data throws, the error is printed and counts already added for
                    // that day are kept. The loop then continues with the next day.
                    try {
                        val mealData: List<MealsDatum> = analyticsData[i].mealsData
                        for (mea in mealData) {
                            for (meal in mea.meals) {
                                val group = meal.groups
                                for (gr in group) {
                                    if (gr.isActive) {
                                        if (gr.code == "meat") {
                                            meat++
                                        } else if (gr.code == "dairy") {
                                            dairy++
                                        } else if (gr.code == "cereal") {
                                            cereal++
                                        } else if (gr.code == "fruit") {
                                            fruit++
                                        } else if (gr.code == "vegetables") {
                                            veg++
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                val total = veg + dairy + meat + cereal + fruit
                // No active food groups: percentages would be NaN
                if (total == 0) return@map FaAnalytics.empty()
                // Each share is count / total * 100, rounded to the nearest integer. For example
                // veg 3, meat 1, fruit 2, cereal 2 and dairy 2 (total 10) give 30, 10, 20, 20 and
                // 20. Because each value is rounded separately, the five need not add up to 100:
                // three groups at 1 each give 33 + 33 + 33 = 99.
                val vegetables = veg.toFloat() / total * 100
                val meats = meat.toFloat() / total * 100
                val fruits = fruit.toFloat() / total * 100
                val cereals = cereal.toFloat() / total * 100
                val dairies = dairy.toFloat() / total * 100
                FaAnalytics(vegetables.roundToInt(),
                    meats.roundToInt(),
                    fruits.roundToInt(),
                    cereals.roundToInt(),
                    dairies.roundToInt(),
                    startDate,
                    endDate)
            }
            .defaultObserves()
    }

    /**
     * Groups the eating habits of the first returned record by effective date, with one
     * `FilterEatingHabit` per distinct date.
     */
    override fun fetchMealHabits(menuSetId: String?,
                                 selectedDate: String): Single<List<FilterEatingHabit>> {
        return repository.menuMealHabit(selectedChild,
            selectedService,
            menuSetId,
            selectedDate,
            authToken)
            .subscribeOn(Schedulers.io())
            .map { res: List<MenuEatingHabit?>? ->
                val eatingHabitList = res?.filterNotNull() ?: return@map emptyList()
                // Only the first non-null record is read; any later records are ignored.
                val eatingHabits: List<EatingHabit> = eatingHabitList.firstOrNull()?.eatingHabits ?: return@map emptyList()
                val list = ArrayList<String>()
                for (habit in eatingHabits) {
                    list.add(habit.effectiveDate)
                }
                // Removes duplicate dates but keeps them in first-seen order. The `contains` check
                // makes this quadratic in the number of habits.
                val myList = ArrayList<String>()
                for (aString in list) {
                    if (!myList.contains(aString)) myList.add(aString)
                }
                val data = ArrayList<FilterEatingHabit>()

                // For habits dated A, B, A this builds [A: (1st, 3rd), B: (2nd)], keeping the
                // original order inside each date. `roomId` is always set to 0.
                for (date in myList) {
                    val habit = FilterEatingHabit()
                    habit.eatingDate = date
                    habit.roomId = 0
                    val result: MutableList<EatingHabit?> = ArrayList<EatingHabit?>()
                    for (habits in eatingHabits) {
                        if (habits.effectiveDate == date) {
                            result.add(habits)
                        }
                    }
                    habit.eatingHabits = result
                    data.add(habit)
                }
                data
            }
            .defaultObserves()
    }

    /**
     * Mode values sent to the repository to pick the span of menu data returned.
     */
    companion object {
        const val MENU_LIST_MODE_DAY = "day"
        const val MENU_LIST_MODE_WEEK = "week"
        const val MENU_LIST_MODE_MONTH = "month"
    }
}
