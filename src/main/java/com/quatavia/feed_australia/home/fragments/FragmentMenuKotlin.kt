package com.quatavia.feed_australia.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.quatavia.R
import com.quatavia.databinding.FragmentFaMenuBinding
import com.quatavia.feed_australia.activity.MenuDescription
import com.quatavia.feed_australia.adapters.MenuDaysAdapter
import com.quatavia.feed_australia.adapters.MenuMealsAdapter
import com.quatavia.feed_australia.calender.CalendarView
import com.quatavia.feed_australia.calender.OnMonthChangedListener
import com.quatavia.feed_australia.home.ActivityFaHome
import com.quatavia.feed_australia.pojo.Menu.Meal
import com.quatavia.feed_australia.pojo.Menu.MenuData
import com.quatavia.feed_australia.pojo.MenuOne.MealsDataList
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.feed_australia.utils.FaUtils
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.format
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The Menu tab: the menu of the day picked on the calendar (meals by meal time, nutrition per
 * child and per 100 g, serves of each food group, allergies catered for, rating), or an overview
 * of a week or a month, one row per day. The calendar icon offers the week and month overviews;
 * picking a day, on the calendar or in an overview, shows that day's menu.
 */
class FragmentMenuKotlin : BaseFaServiceSelectionFragment<FragmentFaMenuBinding>() {

    private enum class Mode { DAY, WEEK, MONTH }

    private var mode = Mode.DAY
    private var selectedDate: Date = DateHelper.getStripedTimeDate(Date())
    /** The year shown on the month picker. */
    private var monthPickerYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    private var menuSetId: String? = null
    private var menuSetDisposable: Disposable? = null
    private var menuDisposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaMenuBinding =
        FragmentFaMenuBinding::inflate

    override fun getToolbarTitle(): String = getString(R.string.fa_tab_title_menu)

    override fun buildRecreateBundle(): Bundle? = null

    override fun spinnerServiceSelector(): Spinner? = binding?.serviceSelector

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        if (view != null) {
            onAfterCreateView()
            showMode(Mode.DAY)
            onShowData()
        }
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // The child or service may have changed meanwhile, so the menu set is asked for again.
        if (isClosing) return
        onShowData()
    }

    override fun detachActions() {
        CommonHelper.unsubscribeDisposable(menuSetDisposable)
        CommonHelper.unsubscribeDisposable(menuDisposable)
        super.detachActions()
    }

    override fun showLoading() {
        if (isClosing) return
        binding?.loading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        if (isClosing) return
        binding?.loading?.visibility = View.GONE
    }

    // region Views

    private fun onAfterCreateView() {
        val binding = binding ?: return
        val context = context ?: return
        binding.recyclerview1.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewWeek.layoutManager = LinearLayoutManager(context)

        binding.calendarView.selectionColor = ContextCompat.getColor(context, R.color.fa_selected_color)
        binding.calendarView.setOnMonthChangedListener(object : OnMonthChangedListener {
            override fun onMonthChanged(monthCalendar: Calendar?) {
                if (mode == Mode.DAY) updateHeader()
            }
        })
        binding.calendarView.setOnDaySelectedListener(object : CalendarView.OnDaySelectedListener {
            override fun onDaySelected(date: Calendar) {
                selectedDate = date.time
                showMode(Mode.DAY)
                loadMenu()
            }
        })
        binding.calendarView.selectDate(Calendar.getInstance().apply { time = selectedDate })

        binding.calendarIcon.setOnClickListener {
            binding.layoutWeekMonthSelector.visibility =
                if (binding.layoutWeekMonthSelector.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnWeek.setOnClickListener { openOverview(Mode.WEEK) }
        binding.btnMonth.setOnClickListener { openOverview(Mode.MONTH) }

        // Weeks start on Monday, as DateHelper.getFirstOfWeek does.
        binding.weekCalendar.setWeekOffset(1)
        binding.weekCalendar.setCalendarListener(object : DateRangeCalendarView.CalendarListener {
            override fun onFirstDateSelected(startDate: Calendar) {
                binding.weekCalendar.resetAllSelectedViews()
                selectedDate = DateHelper.getFirstOfWeek(startDate.time)
                showWeekSelection()
                loadMenu()
            }

            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                // no-op
            }
        })
        initMonthPicker()
    }

    private fun initMonthPicker() {
        val monthView = binding?.monthview ?: return
        val buttons = listOf(
            monthView.btnjan, monthView.btnfeb, monthView.btnmar, monthView.btnapr,
            monthView.btnmay, monthView.btnjun, monthView.btnjul, monthView.btnaug,
            monthView.btnsept, monthView.btnoct, monthView.btnnov, monthView.btndec
        )
        val monthNames = DateFormatSymbols(Locale.UK).shortMonths
        buttons.forEachIndexed { month, button ->
            button.text = monthNames[month]
            button.setOnClickListener {
                val calendar = Calendar.getInstance()
                calendar.time = DateHelper.getStripedTimeDate(Date())
                calendar.set(monthPickerYear, month, 1)
                selectedDate = calendar.time
                updateHeader()
                loadMenu()
            }
        }
        monthView.monthbackward.setOnClickListener { changeMonthPickerYear(-1) }
        monthView.monthforward.setOnClickListener { changeMonthPickerYear(1) }
        changeMonthPickerYear(0)
    }

    private fun changeMonthPickerYear(change: Int) {
        monthPickerYear += change
        binding?.monthview?.textmonth?.text = monthPickerYear.toString()
    }

    private fun openOverview(overview: Mode) {
        binding?.layoutWeekMonthSelector?.visibility = View.GONE
        selectedDate = if (overview == Mode.WEEK) {
            DateHelper.getFirstOfWeek(selectedDate)
        } else {
            DateHelper.getFirstDayOfMonth(selectedDate)
        }
        monthPickerYear = Calendar.getInstance().apply { time = selectedDate }.get(Calendar.YEAR)
        changeMonthPickerYear(0)
        showMode(overview)
        if (overview == Mode.WEEK) showWeekSelection()
        loadMenu()
    }

    private fun showWeekSelection() {
        val start = Calendar.getInstance()
        start.time = selectedDate
        val end = Calendar.getInstance()
        end.time = DateHelper.getLastOfWeek(selectedDate)
        binding?.weekCalendar?.setSelectedDateRange(start, end)
        updateHeader()
    }

    private fun showMode(newMode: Mode) {
        mode = newMode
        val binding = binding ?: return
        val isDay = newMode == Mode.DAY
        binding.layoutCalander.visibility = if (isDay) View.VISIBLE else View.GONE
        binding.mainLayout.visibility = if (isDay) View.VISIBLE else View.GONE
        binding.weekViewContainer.visibility = if (newMode == Mode.WEEK) View.VISIBLE else View.GONE
        binding.monthViewContainer.visibility = if (newMode == Mode.MONTH) View.VISIBLE else View.GONE
        binding.recyclerViewWeek.visibility = if (isDay) View.GONE else View.VISIBLE
        binding.nodatamonthtext.visibility = View.GONE
        updateHeader()
    }

    /**
     * The header names the month of the day calendar, the week or the month shown.
     */
    private fun updateHeader() {
        val header = binding?.monthname ?: return
        when (mode) {
            Mode.DAY -> header.text = selectedDate.format(MONTH_YEAR_FORMAT)
            Mode.WEEK -> FaUtils.setWeekRange(
                header,
                selectedDate.serverDateShort(),
                DateHelper.getLastOfWeek(selectedDate).serverDateShort()
            )
            Mode.MONTH -> header.text = selectedDate.format(MONTH_YEAR_FORMAT)
        }
    }

    // endregion

    // region Data

    override fun showData(child: FamilyMemberModel, service: ServiceInfoModel) {
        fetchMenuSet()
    }

    private fun fetchMenuSet() {
        if (isClosing) return
        showLoading()
        CommonHelper.unsubscribeDisposable(menuSetDisposable)
        menuSetDisposable = activityViewModel.fetchMenuSetList()
            .subscribe(
                { menuSets -> onMenuSetResult(menuSets) },
                { throwable ->
                    onMenuSetFail(getString(R.string.fa_analytics_menu_fail, throwable.message ?: ""))
                    throwable.printStackTrace()
                }
            )
    }

    private fun onMenuSetResult(menuSets: List<MenuSet>) {
        // Only the first menu set is used; without one the service does not use Feed Australia.
        val id = menuSets.firstOrNull()?.id
        if (id == null) {
            onMenuSetFail(null)
            return
        }
        menuSetId = id.toString()
        loadMenu()
    }

    private fun onMenuSetFail(message: String?) {
        menuSetId = null
        if (message != null) showToast(message)
        showMode(Mode.DAY)
        showDayNoData(R.string.fa_service_not_in_use)
        binding?.calendarIcon?.visibility = View.GONE
        hideLoading()
    }

    private fun loadMenu() {
        val menuSetId = menuSetId ?: return
        if (isClosing) return
        binding?.calendarIcon?.visibility = View.VISIBLE
        showLoading()
        // A slower answer for an earlier date or mode must not replace the newer one.
        CommonHelper.unsubscribeDisposable(menuDisposable)
        val date = selectedDate.serverDateShort()
        menuDisposable = when (mode) {
            Mode.DAY -> activityViewModel.getMenuForDay(date, menuSetId)
                .subscribe({ menus -> onDayMenu(menus.orEmpty()) }, { throwable -> onMenuFail(throwable) })
            Mode.WEEK -> activityViewModel.menuListWeek(menuSetId, date)
                .subscribe({ days -> onDaysList(days.orEmpty()) }, { throwable -> onMenuFail(throwable) })
            Mode.MONTH -> activityViewModel.menuListMonth(menuSetId, date)
                .subscribe({ days -> onDaysList(days.orEmpty()) }, { throwable -> onMenuFail(throwable) })
        }
    }

    private fun onMenuFail(throwable: Throwable) {
        throwable.printStackTrace()
        showToast(getString(R.string.fa_analytics_menu_fail, throwable.message ?: ""))
        if (mode == Mode.DAY) showDayNoData(R.string.fa_no_data) else showDaysNoData()
        hideLoading()
    }

    private fun onDayMenu(menus: List<MealsDataList?>) {
        val binding = binding ?: return
        hideLoading()
        binding.PacifDate.text = selectedDate.format(DAY_FORMAT)
        val menu = menus.firstOrNull { it != null }
        // Each meal is tagged with its meal time, so the rows and the description can name it.
        val meals = ArrayList<Meal>()
        for (mealsDatum in menu?.mealsData.orEmpty()) {
            for (meal in mealsDatum.meals.orEmpty()) {
                meal.mealTime = mealsDatum.mealsTime?.name
                meals.add(meal)
            }
        }
        if (menu == null || meals.isEmpty()) {
            showDayNoData(R.string.fa_no_data)
            return
        }
        binding.errornodata.visibility = View.GONE
        binding.recyclerview1.visibility = View.VISIBLE
        binding.recyclerview1.adapter = MenuMealsAdapter(meals, mealsListener)

        binding.secondLayout.visibility = View.VISIBLE
        showNutrition(menu)
        FaUtils.showServings(menu.groups, binding.Breadquantity, binding.Dairyquantity,
            binding.Fruitquantity, binding.meatquantity, binding.Vegetablesquantity)

        val allergies = menu.childrenAllergies.orEmpty().filterNot { it.isNullOrBlank() }
        binding.allergyLayout.visibility = if (allergies.isEmpty()) View.GONE else View.VISIBLE
        binding.allergyquantity.text = allergies.joinToString(", ")

        val rating = menu.rating
        binding.RatingLayout.visibility = if (rating == null) View.GONE else View.VISIBLE
        binding.ratingBar.rating = rating ?: 0f
    }

    private fun showNutrition(menu: MealsDataList) {
        val binding = binding ?: return
        val nutrition = menu.nutrition
        val rows = listOf(
            Triple(binding.energyPerChild, binding.energy100g, R.string.fa_menu_energy) to
                    (nutrition?.energyPerChild to nutrition?.energy100g),
            Triple(binding.proteinPerChild, binding.protein100g, R.string.fa_menu_protein) to
                    (nutrition?.proteinPerChild to nutrition?.protein100g),
            Triple(binding.fatTotalPerChild, binding.fat100g, R.string.fa_menu_fat) to
                    (nutrition?.fatTotalPerChild to nutrition?.fat100g),
            Triple(binding.carbohydrateTotalPerChild, binding.carbohydrate100g, R.string.fa_menu_carbohydrate) to
                    (nutrition?.carbohydrateTotalPerChild to nutrition?.carbohydrate100g),
            Triple(binding.carbohydrateSugarPerChild, binding.carbohydrateSugar100g, R.string.fa_menu_sugars) to
                    (nutrition?.carbohydrateSugarPerChild to nutrition?.carbohydrateSugar100g),
            Triple(binding.SodiumPerChild, binding.sodium100g, R.string.fa_menu_sodium) to
                    (nutrition?.sodiumPerChild to nutrition?.sodium100g)
        )
        for ((views, values) in rows) {
            showNutrient(views.first, views.second, views.third, values.first, values.second)
        }
        val hasNutrition = nutrition != null
        binding.GetView.visibility = if (hasNutrition) View.VISIBLE else View.GONE
        binding.Text1.visibility = if (hasNutrition) View.VISIBLE else View.GONE
    }

    private fun showNutrient(perChild: TextView, per100g: TextView, labelRes: Int, perChildValue: String?, per100gValue: String?) {
        val visibility = if (perChildValue == null && per100gValue == null) View.GONE else View.VISIBLE
        perChild.visibility = visibility
        per100g.visibility = visibility
        perChild.text = getString(labelRes, perChildValue ?: "-")
        per100g.text = per100gValue ?: "-"
    }

    private fun showDayNoData(messageRes: Int) {
        val binding = binding ?: return
        binding.PacifDate.text = selectedDate.format(DAY_FORMAT)
        binding.errornodata.setText(messageRes)
        binding.errornodata.visibility = View.VISIBLE
        binding.recyclerview1.visibility = View.GONE
        binding.secondLayout.visibility = View.GONE
        binding.allergyLayout.visibility = View.GONE
        binding.RatingLayout.visibility = View.GONE
    }

    private fun onDaysList(days: List<MenuData?>) {
        val binding = binding ?: return
        hideLoading()
        val list = days.filterNotNull()
        if (list.isEmpty()) {
            showDaysNoData()
            return
        }
        binding.nodatamonthtext.visibility = View.GONE
        binding.recyclerViewWeek.visibility = View.VISIBLE
        binding.recyclerViewWeek.adapter = MenuDaysAdapter(list, daysListener)
    }

    private fun showDaysNoData() {
        val binding = binding ?: return
        binding.nodatamonthtext.setText(R.string.fa_no_data)
        binding.nodatamonthtext.visibility = View.VISIBLE
        binding.recyclerViewWeek.visibility = View.GONE
    }

    // endregion

    private val mealsListener = object : MenuMealsAdapter.Listener {
        override fun mealSelected(selectedMeal: Meal) {
            val context = activity ?: return
            val intent = Intent(context, MenuDescription::class.java)
            intent.putExtra(MenuDescription.EXTRA_MEAL, selectedMeal)
            intent.putExtra(MenuDescription.EXTRA_MEAL_TIME, selectedMeal.mealTime)
            context.startActivityForResult(intent, ActivityFaHome.RC_MENU_DESCRIPTION)
        }
    }

    private val daysListener = object : MenuDaysAdapter.Listener {
        override fun daySelected(date: Date) {
            // The calendar tells the day listener, which shows that day's menu.
            binding?.calendarView?.selectDate(Calendar.getInstance().apply { time = date })
        }
    }

    companion object {
        private const val MONTH_YEAR_FORMAT = "MMMM yyyy"
        private const val DAY_FORMAT = "EEEE, MMM dd yyyy"
    }
}
