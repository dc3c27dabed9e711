/*
 * Lets the user pick an ActivitiesFilter in a bottom sheet, working on its own copy in
 * currentFilter. Checkbox taps and date picker results all go through updateFilter, which stores a
 * changed filter and redraws the checkboxes and groups through updateSelection. Redrawing sets
 * checkboxes by code, which fires their listeners again; those calls arrive with the filter
 * already stored, so they stop at updateFilter's equality check. Save reports the working copy to
 * the listener and closes, and Cancel closes without reporting.
 */
package com.quatavia.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatavia.R
import com.quatavia.databinding.DialogActivitiesFilterBinding
import com.quatavia.utils.DateUtil
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class ActivitiesFilterDialog(
    listener: Listener?,
    private var currentFilter: ActivitiesFilter
) : BottomSheetDialogFragment() {

    /**
     * The system makes a shown sheet again with this one (the phone turned), without the filter
     * and listener: that sheet closes in onCreate, and the filter button opens a new one.
     */
    constructor() : this(null, ActivitiesFilter.Latest.Latest5)

    interface Listener {
        fun onSave(filter: ActivitiesFilter)
    }

    private var _binding: DialogActivitiesFilterBinding? = null
    /**
     * Held weakly so the sheet does not keep its caller alive; if the listener has been collected,
     * Save only closes the sheet.
     */
    val weakListener = WeakReference(listener)

    /**
     * The filter is reported even when it equals the one passed in.
     */
    private val saveListener = View.OnClickListener {
        weakListener.get()?.onSave(currentFilter)
        dismiss()
    }

    /**
     * Unchecks are ignored because every redraw first unchecks all buttons of a group, so only the
     * newly checked button can pick a filter.
     */
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        if (!isChecked) return@OnCheckedChangeListener

        onChecked(view)
    }

    private val onSelectDateFrom = DatePickerDialog.OnDateSetListener { _, year, month, day ->

        val calendar: Calendar = Calendar.getInstance()
        // Only year, month and day are replaced, so hour, minute and second stay as of now:
        // picking the 3rd at 14:25 gives the 3rd at 14:25.
        calendar.set(year, month, day)

        // copy keeps the other bound; if the filter was not yet Custom, getCustomPeriod first
        // builds one.
        val newPeriod = getCustomPeriod().copy(start = calendar.time)
        updateFilter(newPeriod)
    }

    private val onSelectDateTo = DatePickerDialog.OnDateSetListener { _, year, month, day ->

        val calendar: Calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        val newPeriod = getCustomPeriod().copy(end = calendar.time)
        updateFilter(newPeriod)
    }

    /**
     * Returns without change if the view is already destroyed or the box is not one of the six
     * filter boxes.
     */
    private fun onChecked(view: View) {

        val binding = _binding ?: return
        val newFilter: ActivitiesFilter = when (view) {
            binding.checkboxTop5 -> ActivitiesFilter.Latest.Latest5
            binding.checkboxTop10 -> ActivitiesFilter.Latest.Latest10

            binding.checkboxToday -> ActivitiesFilter.Period.Today
            binding.checkboxWeek -> ActivitiesFilter.Period.Week
            binding.checkboxMonth -> ActivitiesFilter.Period.Month
            binding.checkboxCustom -> getCustomPeriod()

            else -> return
        }

        updateFilter(newFilter)
    }

    /**
     * A filter that is not Custom becomes one from its own start and the current time: Month gives
     * the month start result up to now, and Latest, which has no start, gives now to now.
     */
    private fun getCustomPeriod(): ActivitiesFilter.Period.Custom =
        if (currentFilter is ActivitiesFilter.Period.Custom) {
            // currentFilter is a var property, so Kotlin cannot smart-cast it and an explicit cast
            // is needed.
            currentFilter as ActivitiesFilter.Period.Custom
        } else {
            ActivitiesFilter.Period.Custom(currentFilter.startDate() ?: Date(), Date())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The sheet can then only be closed by Cancel or Save.
        this.isCancelable = false
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogActivitiesFilterBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: return

        binding.btnCancel.setOnClickListener { dismiss() }

        // Switching to the Latest mode picks Latest5, but only when the filter is not yet Latest,
        // so the redraw's own check of this box does not reset a chosen Latest10; unchecking does
        // nothing.
        binding.checkboxLatest.setOnCheckedChangeListener { _, isChecked ->
            if (currentFilter !is ActivitiesFilter.Latest && isChecked) {
                updateFilter(ActivitiesFilter.Latest.Latest5)
            }
        }

        // Same rule for the date mode, which starts at Today.
        binding.checkboxByDate.setOnCheckedChangeListener { _, isChecked ->
            if (currentFilter !is ActivitiesFilter.Period && isChecked) {
                updateFilter(ActivitiesFilter.Period.Today)
            }
        }

        binding.periodSelector.initClicks(
            {
                fromClicked()
            },
            {
                toClicked()
            }
        )

        binding.checkboxToday.setOnCheckedChangeListener(checkChangeListener)
        binding.checkboxWeek.setOnCheckedChangeListener(checkChangeListener)
        binding.checkboxMonth.setOnCheckedChangeListener(checkChangeListener)
        binding.checkboxCustom.setOnCheckedChangeListener(checkChangeListener)

        binding.checkboxTop10.setOnCheckedChangeListener(checkChangeListener)
        binding.checkboxTop5.setOnCheckedChangeListener(checkChangeListener)

        binding.btnSave.setOnClickListener(saveListener)

        // Draws the filter passed in before any user action.
        updateSelection()
    }

    /**
     * Opens the picker at the current start and passes the end as maxDate, while toClicked passes
     * the start as minDate, so each bound is limited by the other; the filter itself only changes
     * once a date is set.
     */
    fun fromClicked() {

        // Without a context (sheet detached) no picker can be shown.
        val context = this.context ?: return
        val customPeriod = getCustomPeriod()

        DateUtil.showDatePickerDialog(
            context = context,
            date = customPeriod.start,
            listener = onSelectDateFrom,
            maxDate = customPeriod.end
        )
    }

    fun toClicked() {

        val context = this.context ?: return
        val customPeriod = getCustomPeriod()

        DateUtil.showDatePickerDialog(
            context = context,
            date = customPeriod.end,
            listener = onSelectDateTo,
            minDate = customPeriod.start
        )
    }

    /**
     * Custom is a data class, so two custom periods with equal dates count as the same, and the
     * other filters are singletons compared by identity.
     */
    private fun updateFilter(filter: ActivitiesFilter) {
        if (currentFilter != filter) {
            currentFilter = filter
            updateSelection()
        }
    }

    private fun updateSelection() {
        val binding = _binding ?: return

        if (currentFilter is ActivitiesFilter.Latest) {
            currentFilter?.let {
                this.showLatestFilter(it as ActivitiesFilter.Latest, binding)
            }
        } else {
            (currentFilter as ActivitiesFilter.Period?)?.let {
                this.showPeriodFilter(it, binding)
            }
        }
    }

    private fun showLatestFilter(
        activitiesFilter: ActivitiesFilter.Latest,
        binding: DialogActivitiesFilterBinding
    ) {

        // Checking the Latest box here reaches its listener, which does nothing since
        // currentFilter is already Latest.
        binding.checkboxLatest.isChecked = true
        binding.checkboxByDate.isChecked = false

        binding.groupCustomDate.visibility = View.INVISIBLE
        selectLatest(activitiesFilter, binding)

        binding.groupLatest.visibility = View.VISIBLE
        // The period group stays hidden but keeps its space, whereas showPeriodFilter removes the
        // latest group from the layout with GONE.
        binding.groupPeriodic.visibility = View.INVISIBLE
    }

    private fun showPeriodFilter(
        filter: ActivitiesFilter.Period,
        binding: DialogActivitiesFilterBinding
    ) {
        binding.checkboxLatest.isChecked = false
        // The date mode listener skips this check because currentFilter is already a Period.
        binding.checkboxByDate.isChecked = true
        selectPeriod(filter, binding)

        binding.groupLatest.visibility = View.GONE
        binding.groupPeriodic.visibility = View.VISIBLE
    }

    // region Selection

    private fun unselectAllLatestButtons(binding: DialogActivitiesFilterBinding) {
        binding.checkboxTop5.isChecked = false
        binding.checkboxTop10.isChecked = false
    }

    private fun unselectAllPeriodButtons(binding: DialogActivitiesFilterBinding) {
        binding.checkboxToday.isChecked = false
        binding.checkboxWeek.isChecked = false
        binding.checkboxMonth.isChecked = false
        binding.checkboxCustom.isChecked = false
    }

    private fun selectPeriod(
        filter: ActivitiesFilter.Period,
        binding: DialogActivitiesFilterBinding
    ) {
        // These unchecks reach checkChangeListener but are ignored because they are not checks.
        unselectAllPeriodButtons(binding)

        val isCustomSelected = filter is ActivitiesFilter.Period.Custom

        val rbForSelect: CheckBox = when (filter) {
            is ActivitiesFilter.Period.Custom -> binding.checkboxCustom
            ActivitiesFilter.Period.Month -> binding.checkboxMonth
            ActivitiesFilter.Period.Today -> binding.checkboxToday
            ActivitiesFilter.Period.Week -> binding.checkboxWeek
        }

        if (isCustomSelected) {
            // The custom dates are shown in the selector before the box is checked.
            binding.periodSelector.fromDate = (filter as ActivitiesFilter.Period.Custom).start
            binding.periodSelector.toDate = (filter as ActivitiesFilter.Period.Custom).end
            binding.groupCustomDate.visibility = View.VISIBLE
        } else {
            binding.groupCustomDate.visibility = View.INVISIBLE
        }

        // Checked last; the listener call this causes maps back to the same filter
        // (getCustomPeriod returns the current Custom itself), so updateFilter does nothing.
        rbForSelect.isChecked = true
    }

    private fun selectLatest(filter: ActivitiesFilter.Latest, binding: DialogActivitiesFilterBinding) {

        unselectAllLatestButtons(binding)

        val buttonToMark: CheckBox = when (filter) {
            ActivitiesFilter.Latest.Latest10 -> binding.checkboxTop10
            ActivitiesFilter.Latest.Latest5 -> binding.checkboxTop5
        }

        // As with periods, the listener call this causes finds the same filter and stops.
        buttonToMark.isChecked = true
    }
}
