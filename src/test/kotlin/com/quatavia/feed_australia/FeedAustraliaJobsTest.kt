package com.quatavia.feed_australia

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.feed_australia.activity.MenuDescription
import com.quatavia.feed_australia.activity.RecipesDescription
import com.quatavia.feed_australia.home.ActivityFaHomeKotlin
import com.quatavia.helpers.DateHelper
import com.quatavia.home.HomeSteps
import com.quatavia.helpers.shortMonthDay
import com.quatavia.helpers.shortMonthDayYear
import com.quatavia.standin.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

// Feed Australia from the app's start: sign in, drawer "Feed Australia", then the menu (day, week, month, a meal's
// detail), the child choice, the menu ideas, the eating habits, the gate of the login's access and the analytics of the week, against the stand-in's
// week of menus for Mia's service (seed feedau_*).
@RunWith(RobolectricTestRunner::class)
class FeedAustraliaJobsTest {

    private lateinit var standIn: ApiStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /** Signs in, opens the drawer's Feed Australia and waits until the first menu has loaded. */
    private fun openFeedAustralia(): ActivityFaHomeKotlin {
        val fa = openFeedAustraliaWithoutWaiting()
        assertNotNull(StartApp.waitFor { StartApp.screenTexts(fa).takeIf { "Mia" in it && fa.findViewById<View>(R.id.navigation).isShown } })
        return fa
    }

    /** The views of the tab shown now. */
    private fun <V : View> ActivityFaHomeKotlin.onTab(id: Int): V =
        supportFragmentManager.fragments.last { it.isVisible && it.view != null }.requireView().findViewById(id)

    private fun ActivityFaHomeKotlin.tapTab(index: Int) {
        ((findViewById<ViewGroup>(R.id.navigation).getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
    }

    private fun shown(activity: Activity, vararg texts: String): Boolean = StartApp.screenTexts(activity).containsAll(texts.toList())

    private fun waitShown(activity: Activity, vararg texts: String) =
        assertNotNull(StartApp.screenTexts(activity).toString(), StartApp.waitFor { shown(activity, *texts).takeIf { it } })

    private val monday: Date get() = DateHelper.getFirstOfWeek(Date())
    private fun weekRange(activity: Activity, first: Date, last: Date) =
        activity.getString(R.string.fa_calendar_week_range_template, first.shortMonthDay(), last.shortMonthDayYear())
    private fun Date.plusDays(days: Int) = Date(time + days * 24L * 60 * 60 * 1000)

    @Test
    fun menuForADayAWeekAndAMonthAndAMealsDetail() {
        val fa = openFeedAustralia()

        // the week: Monday to Friday, one row a day with its meals by meal time
        fa.onTab<View>(R.id.calendarIcon).performClick()
        fa.onTab<View>(R.id.btn_week).performClick()
        val days = fa.onTab<RecyclerView>(R.id.recyclerViewWeek)
        assertNotNull(StartApp.waitFor { days.adapter?.itemCount?.takeIf { it == 5 } })
        assertEquals(weekRange(fa, monday, monday.plusDays(6)), fa.onTab<TextView>(R.id.monthname).text.toString())
        waitShown(fa, "Morning tea: Banana and oat muffins\nLunch: Chicken and vegetable risotto")

        // a day: Monday's menu, its nutrition, serves (added up from the meals), allergies catered for
        days.getChildAt(0).performClick()
        waitShown(fa, "Banana and oat muffins", "Chicken and vegetable risotto", "Energy: 1730 kJ", "Peanuts, Sesame")
        assertEquals("2", fa.onTab<TextView>(R.id.Breadquantity).text.toString())
        assertEquals("0.75", fa.onTab<TextView>(R.id.Dairyquantity).text.toString())

        // a meal's detail
        StartApp.tap(fa.window.decorView, "Chicken and vegetable risotto")
        val detail = HomeSteps.follow(MenuDescription::class.java)
        assertTrue(StartApp.screenTexts(detail).toString(),
            shown(detail, "Lunch", "Chicken and vegetable risotto", "Arborio rice, chicken thigh, peas, carrot, parmesan"))

        // the month: every weekday of the month has a menu
        fa.onTab<View>(R.id.calendarIcon).performClick()
        fa.onTab<View>(R.id.btn_month).performClick()
        val month = LocalDate.ofInstant(monday.toInstant(), ZoneId.systemDefault()).withDayOfMonth(1)
        val weekdays = (0 until month.lengthOfMonth()).map { month.plusDays(it.toLong()) }
            .count { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        assertNotNull(StartApp.waitFor { days.adapter?.itemCount?.takeIf { it == weekdays } })
    }

    @Test
    fun aLoginWithoutFeedAustraliaAccessGetsTheNotInUseDialog() {
        standIn.list("users").single().asJsonObject.getAsJsonObject("session").add("privileges", JsonObject())
        val fa = openFeedAustraliaWithoutWaiting()
        val dialog: Dialog = StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw StartApp.missing("not-in-use dialog", fa)
        val message = dialog.findViewById<TextView>(R.id.message).text.toString()
        assertEquals(app.getString(R.string.fa_service_not_in_use), message)
    }

    private fun openFeedAustraliaWithoutWaiting(): ActivityFaHomeKotlin {
        val home = HomeSteps.openHome()
        HomeSteps.openSideMenu(home)
        StartApp.tap(home.window.decorView, "Feed Australia")
        return HomeSteps.follow(ActivityFaHomeKotlin::class.java)
    }

    @Test
    fun analyticsSharesOfTheFoodGroupsThisWeek() {
        val fa = openFeedAustralia()
        fa.tapTab(3)
        // 30 active groups in the week's ten meals: cereal 7, dairy 8, fruit 5, meat 5, vegetables 5
        waitShown(fa, "Cereals: 23", "Dairy: 27", "Fruits: 17", "Meats: 17", "Vegetables: 17")
        assertEquals(weekRange(fa, monday, monday.plusDays(4)), fa.onTab<TextView>(R.id.textDate).text.toString())
    }

    @Test
    fun choosingAChildWhoseServiceHasNoMenuSaysFeedAustraliaIsNotInUse() {
        val fa = openFeedAustralia()
        waitShown(fa, "Mia")

        fa.findViewById<View>(R.id.background_selection).performClick()
        StartApp.waitFor(10) { null }
        val leo = StartApp.waitFor { StartApp.screenTexts(fa).firstOrNull { it.startsWith("Leo") } }
        assertNotNull(StartApp.screenTexts(fa).toString(), leo)
        StartApp.tap(fa.window.decorView, leo!!)

        waitShown(fa, "Leo", fa.getString(R.string.fa_service_not_in_use))
    }

    @Test
    fun menuIdeasFilteredByMealTimeAndFoodGroupThenARecipe() {
        val fa = openFeedAustralia()
        fa.tapTab(1)
        // the first meal time's ideas
        waitShown(fa, "Morning tea", "Banana and oat muffins", "Fruit platter with yoghurt")
        val grid = fa.onTab<RecyclerView>(R.id.recipeimageview)

        // another meal time, chosen by its shown word: a row of the new list opens its own recipe, not the row's of the old list
        StartApp.tap(fa.window.decorView, "Morning tea")
        System.gc()
        StartApp.tap(fa.window.decorView, "Lunch")
        assertNotNull(StartApp.waitFor { grid.adapter?.itemCount?.takeIf { it == 3 } })
        waitShown(fa, "Chicken and vegetable risotto", "Beef and lentil bolognese")
        System.gc()
        StartApp.tap(fa.window.decorView, "Beef and lentil bolognese")
        val tapped = HomeSteps.follow(RecipesDescription::class.java)
        assertTrue(StartApp.screenTexts(tapped).toString(), shown(tapped, "Beef and lentil bolognese"))

        fa.onTab<View>(R.id.AllFood).performClick()
        System.gc()
        StartApp.tap(fa.window.decorView, "Grains (cereal)")
        assertNotNull(StartApp.waitFor { grid.adapter?.itemCount?.takeIf { it == 2 } })
        assertTrue(!shown(fa, "Vegetable frittata"))

        System.gc()
        StartApp.tap(fa.window.decorView, "Beef and lentil bolognese")
        val recipe = HomeSteps.follow(RecipesDescription::class.java)
        waitShown(recipe, "Beef and lentil bolognese", "Beef mince, red lentils, tomato, zucchini, pasta")
    }

    @Test
    fun eatingHabitsOfTheWeek() {
        val fa = openFeedAustralia()
        fa.tapTab(2)
        StartApp.waitFor(3) { null }
        waitShown(fa, "Banana and oat muffins", "Chicken and vegetable risotto", "Fruit platter with yoghurt")
        assertEquals(weekRange(fa, monday, monday.plusDays(6)), fa.onTab<TextView>(R.id.txt_date_range).text.toString())
        assertTrue(shown(fa, "Mon", "Tue"))
        assertEquals(2, fa.onTab<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)

        // another week: a finger on the calendar icon beside the range opens the picker, a day of the next (or last) week in this month's calendar picks its week
        val icon = fa.onTab<View>(R.id.calendar_icon)
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        StartApp.tapAt(fa, at[0] + icon.width / 2f, at[1] + icon.height / 2f)
        val day = LocalDate.ofInstant(monday.toInstant(), ZoneId.systemDefault()).let { m -> m.plusWeeks(1).takeIf { it.month == LocalDate.now().month } ?: m.minusWeeks(1) }
        StartApp.tap(fa.onTab(R.id.week_calendar), day.dayOfMonth.toString())
        val week = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())
        assertEquals(weekRange(fa, week, week.plusDays(6)), fa.onTab<TextView>(R.id.txt_date_range).text.toString())
    }
}
