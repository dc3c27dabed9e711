// Paths of the API stand-in (ApiStandIn) for feed_australia: feedau/api/* as named in feed_australia/pojo/ApiInterface.
// A service's menu set repeats one week of menus (seed "feedau_menus", by weekday 1 = Monday); the day, week and month
// menus, the analytics week and the eating habits of a week are laid out from it for the dates asked.
package com.quatavia.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal fun ApiStandIn.feedRoutes(): List<ApiStandIn.Route> = listOf(
    ApiStandIn.Route("GET", Regex("feedau/api/menu_set"), false) { c -> json(array(menuSets(c))) },
    ApiStandIn.Route("GET", Regex("feedau/api/meal_group"), false) { c -> json(list("feedau_meal_groups")) },
    // the meal times of the menu ideas, the service's own recipes ("custom_meals") among them
    ApiStandIn.Route("GET", Regex("feedau/api/time_list"), false) { c -> json(list("feedau_meal_times")) },
    ApiStandIn.Route("GET", Regex("feedau/api/menu_meal_time"), false) { c ->
        val set = menuSet(c)
        json(array(list("feedau_meal_times").objects().filter { set != null && it.text("menu_set_id") == set.text("id") }))
    },
    ApiStandIn.Route("GET", Regex("feedau/api/recipe_list"), false) { c ->
        recipes(list("feedau_meals").objects().filter { it.text("ideas_meals_time_id") == c.query["ideas_meals_time_id"] })
    },
    ApiStandIn.Route("GET", Regex("feedau/api/recipe_list_custom_meals"), false) { c ->
        recipes(list("feedau_meals").objects().filter { c.query["custom_meals"] == "true" && it.text("custom") == "true" })
    },
    ApiStandIn.Route("GET", Regex("feedau/api/menu_list"), false) { c -> json(menuDays(c, false)) },
    ApiStandIn.Route("GET", Regex("feedau/api/menu_list_one"), false) { c -> json(menuDays(c, true)) },
    ApiStandIn.Route("GET", Regex("feedau/api/analytics_data"), false) { c -> json(menuDays(c, false)) },
    ApiStandIn.Route("GET", Regex("feedau/api/menu_meal_habit"), false) { c ->
        val set = menuSet(c)
        val days = if (set == null) listOf() else span(LocalDate.parse(c.query["date"]), "week")
        val habits = days.flatMap { day ->
            list("feedau_eating_habits").objects().filter {
                it.text("child_id") == c.query["child_id"] && it.text("menu_set_id") == set!!.text("id") &&
                    it.text("weekday") == day.dayOfWeek.value.toString()
            }.map { habit ->
                JsonObject().apply {
                    addProperty("effective_date", day.toString())
                    add("meal_name", habit.get("meal_name"))
                    add("is_eaten", habit.get("is_eaten"))
                }
            }
        }
        json(JsonArray().apply { add(JsonObject().apply { add("eating_habits", array(habits)) }) })
    },
)

private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

private fun ApiStandIn.recipes(meals: List<JsonObject>) =
    json(JsonArray().apply { add(JsonObject().apply { add("meals", array(meals)) }) })

/** The menu sets of the service or scheme asked for. */
private fun ApiStandIn.menuSets(c: ApiStandIn.Call) = list("feedau_menu_sets").objects().filter {
    (it.text("service_id") != null && it.text("service_id") == c.query["service_id"]) ||
        (it.text("scheme_id") != null && it.text("scheme_id") == c.query["scheme_id"])
}

/** The asked menu set, when it is one of the asked service's. */
private fun ApiStandIn.menuSet(c: ApiStandIn.Call) = menuSets(c).firstOrNull { it.text("id") == c.query["menu_set_id"] }

/** The dates of the day, the Monday-to-Sunday week or the month of [date]. */
private fun span(date: LocalDate, mode: String?): List<LocalDate> {
    val (first, last) = when (mode) {
        "week" -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { it to it.plusDays(6) }
        "month" -> date.withDayOfMonth(1) to date.with(TemporalAdjusters.lastDayOfMonth())
        else -> date to date
    }
    return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.toList()
}

/**
 * One entry per date that has a menu: its meals by meal time; with [oneDay] (menu_list_one) also the day's nutrition,
 * the serves of each food group (added up from the meals' active groups), the allergies catered for and the rating.
 * Meal groups, ingredients and nutrition of the meals come only when the with_* flags ask for them.
 */
private fun ApiStandIn.menuDays(c: ApiStandIn.Call, oneDay: Boolean): JsonArray {
    val set = menuSet(c) ?: return JsonArray()
    val flag = { name: String -> c.query[name] == "true" }
    val times = list("feedau_meal_times").objects()
    val meals = list("feedau_meals").objects()
    val result = JsonArray()
    for (day in span(LocalDate.parse(c.query["date"]), c.query["mode"])) {
        val menu = list("feedau_menus").objects().firstOrNull {
            it.text("menu_set_id") == set.text("id") && it.text("weekday") == day.dayOfWeek.value.toString()
        } ?: continue
        val dayMeals = mutableListOf<JsonObject>()
        val mealsData = JsonArray()
        for (slot in menu.getAsJsonArray("meals").objects()) {
            val time = times.firstOrNull { it.text("id") == slot.text("meal_time_id") } ?: continue
            val slotMeals = slot.getAsJsonArray("meal_ids").map { id -> meals.first { it.text("id") == id.asString } }
            dayMeals += slotMeals
            mealsData.add(JsonObject().apply {
                add("meals_time", time)
                add("meals", array(slotMeals.map { meal ->
                    meal.deepCopy().apply {
                        if (!flag("with_meals_groups")) remove("meals_groups")
                        if (!flag("with_meals_ingredients_data")) listOf("ingredients", "method", "note").forEach { remove(it) }
                        if (!flag("with_meals_nutrition")) remove("nutrition")
                    }
                }))
            })
        }
        result.add(JsonObject().apply {
            addProperty("date", day.toString())
            add("meals_data", mealsData)
            if (oneDay) {
                if (flag("with_menus_nutrition")) add("menus_nutrition", menu.get("menus_nutrition"))
                if (flag("with_menus_children_allergies")) add("children_allergies", set.get("children_allergies"))
                if (flag("with_menus_groups")) add("menus_groups", array(list("feedau_meal_groups").objects().map { group ->
                    val serves = dayMeals.flatMap { it.getAsJsonArray("meals_groups").objects() }
                        .filter { it.text("code") == group.text("code") && it.text("is_active") == "true" }
                        .sumOf { it.text("servings")?.toDoubleOrNull() ?: 0.0 }
                    group.deepCopy().apply {
                        addProperty("is_active", serves > 0)
                        addProperty("servings", if (serves % 1.0 == 0.0) serves.toInt().toString() else serves.toString())
                    }
                }))
                add("rating", menu.get("rating"))
            }
        })
    }
    return result
}
