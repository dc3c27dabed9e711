/*
 * Shows one week of eating habits in an Android fragment, for the child and service chosen in the
 * base class's selector. Loading runs as a chain. fetchMenuSet keeps the first menu set,
 * fetchMealTime checks that this set has meal times, and fetchEatingHabits loads the habits for
 * the week starting at selectedDate and binds them to the recycler view. A week calendar, opened
 * from the calendar icon, changes selectedDate and runs the chain again, skipping the menu-set
 * step once currentSet is known. A failure at any step ends in onLoadFail, which replaces the list
 * with an error text.
 */
package com.quatavia.feed_australia.home.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.quatavia.R
import com.quatavia.databinding.FragmentFaEatingHabitsBinding
import com.quatavia.feed_australia.adapters.EatingAdapter
import com.quatavia.feed_australia.pojo.habit.FilterEatingHabit
import com.quatavia.feed_australia.pojo.habit.MenuMealTime
import com.quatavia.feed_australia.pojo.habit.MenuSet
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.helpers.shortMonthDay
import com.quatavia.helpers.shortMonthDayYear
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.Date

class FragmentEatingHabitsKotlin :
    BaseFaServiceSelectionFragment<FragmentFaEatingHabitsBinding>() {

    // region Fields

    var selectedDate: Date = DateHelper.getFirstOfWeek(Date())

    /**
     * Rebuilt on every non-empty habits result, so it always wraps the latest week's data.
     */
    private var eatingAdapter: EatingAdapter? = null
    /**
     * Each step of the chain keeps its own subscription. A new request for a step disposes the
     * previous one first, so a slow response for an earlier week cannot land after a newer one.
     */
    private var menuSetDisposable: Disposable? = null
    private var mealTimeDisposable: Disposable? = null
    private var eatingHabitsDisposable: Disposable? = null

    /**
     * Holds the first set from the last menu-set load, or null when that list was empty. While it
     * is null, updateData goes back through showData to the menu-set step.
     */
    private var currentSet: MenuSet? = null

    // endregion

    // region Navigation

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaEatingHabitsBinding =
        FragmentFaEatingHabitsBinding::inflate

    override fun getToolbarTitle(): String {
        return getString(R.string.fa_tab_title_eating_habit)
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun spinnerServiceSelector(): Spinner? {
        return binding?.serviceSelector
    }

    /**
     * Disposes all three pending requests before the base class detaches, so no callback runs
     * against a view that is going away.
     */
    override fun detachActions() {
        CommonHelper.unsubscribeDisposable(eatingHabitsDisposable)
        CommonHelper.unsubscribeDisposable(mealTimeDisposable)
        CommonHelper.unsubscribeDisposable(menuSetDisposable)
        super.detachActions()
    }

    /**
     * Reloads when the user comes back to this screen, unless the fragment is already closing.
     */
    override fun onPopBackStack() {
        super.onPopBackStack()
        if (isClosing) return
        onShowData()
    }

    // endregion

    // region Loading

    override fun showLoading() {
        // Skips view changes while the fragment is closing; hideLoading follows the same rule.
        if (isClosing) return
        binding?.loading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        if (isClosing) return
        binding?.loading?.visibility = View.GONE
    }

    // endregion

    // region Lifecycle

    override fun afterCreateViewForeground() {
        // Order matters here. The layout manager and the calendar listener are in place before any
        // data is requested, and the range label is filled right away for the starting
        // selectedDate.
        super.afterCreateViewForeground()
        view?.let { v ->
            onAfterCreateView(v)
            initWeekSelector()
            onShowData()
            updateWeekRangeText()
        }
    }

    private fun onAfterCreateView(view: View) {
        binding?.recyclerview?.layoutManager = LinearLayoutManager(view.context)
        // The serve view stays hidden until a habits load succeeds.
        binding?.serveView?.visibility = View.GONE
    }

    // endregion

    // region Date Selection

    private fun hideDateSelector() {
        binding?.calendarIcon?.visibility = View.GONE
    }

    private fun showDateSelector() {
        binding?.calendarIcon?.visibility = View.VISIBLE
    }

    private fun initWeekSelector() {
        val b = binding ?: return

        b.weekCalendar.setWeekOffset(1)
        // The font is loaded only while a context is attached; without one the calendar keeps its
        // default fonts.
        val typeface = context?.assets?.let { assets ->
            Typeface.createFromAsset(assets, "avenirltstd_book.ttf")
        }
        if (typeface != null) {
            b.weekCalendar.setFonts(typeface)
        }

        // Only the first tap acts: it picks the whole week. The range callback is ignored.
        b.weekCalendar.setCalendarListener(object : DateRangeCalendarView.CalendarListener {
            override fun onFirstDateSelected(startDate: Calendar) {
                onWeekDateSelected(startDate)
            }

            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                // no-op
            }
        })

        b.calendarIcon.setOnClickListener { openPeriodSelector() }
    }

    private fun openPeriodSelector() {
        val b = binding ?: return
        // Ignored while a load is running, so the week cannot change in the middle of a request.
        if (b.loading.visibility == View.VISIBLE) return

        // The icon toggles the picker: a second tap closes it without changing the week.
        if (b.weekViewContainer.visibility == View.VISIBLE) {
            b.weekViewContainer.visibility = View.GONE
            return
        }

        b.weekViewContainer.visibility = View.VISIBLE

        // Preselects seven days, from selectedDate to selectedDate plus 6 days. For example, a
        // week starting on the 3rd is shown as the 3rd to the 9th.
        val start = Calendar.getInstance()
        start.time = selectedDate
        val end = Calendar.getInstance()
        end.time = selectedDate
        end.add(Calendar.DATE, 6)

        b.weekCalendar.setSelectedDateRange(start, end)
    }

    private fun hidePeriodSelector() {
        binding?.weekViewContainer?.visibility = View.GONE
    }

    private fun onWeekDateSelected(startDate: Calendar) {
        hidePeriodSelector()
        binding?.weekCalendar?.resetAllSelectedViews()

        // Any tapped day is moved back to the first day of its week, so requests always use the
        // start of a week.
        selectedDate = DateHelper.getFirstOfWeek(startDate.time)
        updateWeekRangeText()
        updateData()
    }

    /**
     * With no cached menu set, the full chain runs, and only when both a child and a service are
     * selected. Otherwise the cached set goes straight to the meal-time step.
     */
    private fun updateData() {
        val set = currentSet
        if (set == null) {
            val child = getSelectedChild() ?: return
            val service = getSelectedService() ?: return
            showData(child, service)
        } else {
            getMealTime(set.id.toString())
        }
    }

    private fun updateWeekRangeText() {
        // The end date is the start plus START_TO_END_WEEK_DIFFERENCE in milliseconds, which is
        // six days later.
        val weekEnd = Date(selectedDate.time + START_TO_END_WEEK_DIFFERENCE)
        binding?.txtDateRange?.text = getString(
            R.string.fa_calendar_week_range_template,
            selectedDate.shortMonthDay(),
            weekEnd.shortMonthDayYear()
        )
    }

    // endregion

    // region Data Loading

    override fun showData(child: FamilyMemberModel, service: ServiceInfoModel) {
        // The child and service arguments are not used; the chain starts with the menu-set list.
        fetchMenuSet()
    }

    fun getMealTime(menuSetId: String?) {
        if (menuSetId == null) return
        fetchMealTime(menuSetId)
    }

    fun getEatingHabit(menuSetId: String) {
        fetchEatingHabits(menuSetId)
    }

    // endregion

    // region Private Methods

    private fun fetchEatingHabits(menuSetId: String) {
        if (isClosing) return
        showLoading()
        CommonHelper.unsubscribeDisposable(eatingHabitsDisposable)
        // Habits are requested for the menu set and for selectedDate formatted with
        // serverDateShort.
        eatingHabitsDisposable = activityViewModel.fetchMealHabits(
            menuSetId,
            selectedDate.serverDateShort()
        )
            .subscribe(
                { eatingHabitResponse -> onEatingHabitsResult(eatingHabitResponse) },
                { throwable ->
                    val errorMsg = throwable.message ?: ""
                    onLoadFail(getString(R.string.fa_eating_habits_load_fail, errorMsg))
                }
            )
    }

    private fun onEatingHabitsResult(data: List<FilterEatingHabit>) {
        // An empty list is shown like a failure: the no-data text appears, but no toast.
        if (data.isEmpty()) {
            onLoadFail(null)
            return
        }
        binding?.errortexthabit?.visibility = View.GONE
        binding?.serveView?.visibility = View.VISIBLE
        eatingAdapter = EatingAdapter(activity, data)
        binding?.recyclerview?.visibility = View.VISIBLE
        binding?.recyclerview?.adapter = eatingAdapter
        hideLoading()
    }

    /**
     * A toast appears only when a message is passed. noDataString picks the text shown in place of
     * the list, and menu-set failures pass the service-not-in-use text.
     */
    private fun onLoadFail(
        errorMsg: String?,
        noDataString: Int = R.string.fa_eating_habits_no_data
    ) {
        if (errorMsg != null) {
            showToast(errorMsg)
        }
        binding?.errortexthabit?.visibility = View.VISIBLE
        binding?.errortexthabit?.setText(noDataString)
        binding?.recyclerview?.visibility = View.GONE
        binding?.serveView?.visibility = View.GONE
        hideLoading()
    }

    private fun fetchMealTime(menuSetId: String) {
        if (isClosing) return
        showLoading()
        CommonHelper.unsubscribeDisposable(mealTimeDisposable)
        mealTimeDisposable = activityViewModel.menuMealTime(menuSetId)
            .subscribe(
                { menuMealTimes -> onMenuTimeResult(menuSetId, menuMealTimes) },
                { throwable ->
                    val errorMsg = throwable.message ?: ""
                    onMealTimeError(getString(R.string.fa_eating_habits_meal_time_load_fail, errorMsg))
                    throwable.printStackTrace()
                }
            )
    }

    private fun onMenuTimeResult(menuSetId: String, menuMealTimes: List<MenuMealTime>) {
        // A menu set exists at this point, so the week selector is offered even when there are no
        // meal times.
        showDateSelector()
        if (menuMealTimes.isNotEmpty()) {
            // Habits are fetched only when the set has at least one meal time.
            getEatingHabit(menuSetId)
        } else {
            onMealTimeError(null)
        }
    }

    private fun onMealTimeError(errorMsg: String?) {
        onLoadFail(errorMsg)
        showDateSelector()
    }

    private fun fetchMenuSet() {
        if (isClosing) return
        showLoading()
        CommonHelper.unsubscribeDisposable(menuSetDisposable)
        menuSetDisposable = activityViewModel.fetchMenuSetList()
            .subscribe(
                { menuSets -> onMenuSetResult(menuSets) },
                { throwable ->
                    val errorMsg = throwable.message ?: ""
                    onMenuSetError(getString(R.string.fa_eating_habits_menu_set_load_fail, errorMsg))
                    throwable.printStackTrace()
                }
            )
    }

    private fun onMenuSetResult(menuSetList: List<MenuSet>) {
        // Only the first menu set is used; any others are ignored.
        val set = menuSetList.firstOrNull()
        currentSet = set
        if (set?.id == null) {
            onMenuSetError(null)
            return
        }
        getMealTime(set.id.toString())
    }

    private fun onMenuSetError(errorMsg: String?) {
        // Without a menu set no week can be loaded, so the date icon and the open picker are both
        // hidden.
        onLoadFail(errorMsg, R.string.fa_service_not_in_use)
        hideDateSelector()
        hidePeriodSelector()
    }

    // endregion

    // region Constants

    companion object {
        /**
         * Six days in milliseconds: 6 × 24 × 60 × 60 × 1,000 = 518,400,000. This is computed as an
         * Int, which it fits, and then widened to Long.
         */
        const val START_TO_END_WEEK_DIFFERENCE = (6 * 24 * 60 * 60 * 1_000).toLong()
    }
    // endregion
}
