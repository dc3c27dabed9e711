/*
 * Binds one day's calendar events to a RecyclerView using one of two row layouts per event.
 * updateEvents stores the day's list along with the settings, child and service, then refreshes
 * the list. The inner holders read those adapter fields each time they bind, so every bind uses
 * the values from the latest call. Event rows work out an age-range flag from the setting that
 * matches the event's type. They pass cart and selection actions to a listener that is held only
 * weakly.
 */
package com.quatavia.adapter.bookme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.feed_australia.calender.CalendarEvent
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BookMeAllSettings
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingType
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.EventFilter
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import java.lang.ref.WeakReference

class AdapterDateSelection(
    listener: DateSelectionAdapterHolder
) : BaseMultiSectionAdapterWithoutParams() {

    var selectedChild: FamilyMemberModel? = null

    private var selectedDayEvents: List<CalendarEvent>
    /**
     * The reference is weak, so the adapter does not keep the listener from being collected. Once
     * get() returns null, every call through it is skipped, and isInCart answers false.
     */
    private var weakListener: WeakReference<DateSelectionAdapterHolder>
    private var allSettings: BookMeAllSettings? = null
    private var selectedService: ServiceInfoModel? = null

    init {
        weakListener = WeakReference(listener)
        selectedDayEvents = listOf()
    }

    companion object {
        const val TYPE_EVENT = 1
        const val TYPE_HM_EVENT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EVENT -> {
                EventViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_bm_event, parent, false)
                )
            }
            TYPE_HM_EVENT -> {
                HwEventViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_bm_hw_event, parent, false)
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Attendance, absence and schedule events get the HW layout. Everything else falls back to
     * TYPE_EVENT, including a position past the end of the list or an item that is not a
     * BaseBookMeEvent.
     */
    override fun getItemViewType(position: Int): Int {
        val selectedEvent = selectedDayEvents.getOrNull(position) as? BaseBookMeEvent
            ?: return TYPE_EVENT

        return when (selectedEvent.type) {
            EventFilter.ATTENDANCE, EventFilter.ABSENCES, EventFilter.SCHEDULE -> {
                TYPE_HM_EVENT
            }
            else -> {
                TYPE_EVENT
            }
        }
    }

    fun updateEvents(
        dayEvents: List<CalendarEvent>,
        allSettings: BookMeAllSettings?,
        selectedChild: FamilyMemberModel?,
        selectedService: ServiceInfoModel?
    ) {
        // All four fields are assigned before notifyDataSetChanged because the holders read them
        // while rebinding. itemsSize is updated with the new list so the refresh sees a count that
        // matches the data.
        this.selectedService = selectedService
        this.allSettings = allSettings
        this.selectedChild = selectedChild
        this.selectedDayEvents = dayEvents
        itemsSize = dayEvents.size
        notifyDataSetChanged()
    }

    private fun checkIfAgeInRange(
        bmSettings: BookMeSettingsModel?,
        selectedChild: FamilyMemberModel?
    ): Boolean {
        // No selected child counts as out of range. Null settings also give false, since only an
        // explicit true from isInAgeRange passes.
        if (selectedChild == null) return false
        return bmSettings?.isInAgeRange(selectedChild) == true
    }

    inner class EventViewHolder(
        view: View
    ) : BmEventInfoHolder(view) {

        override fun getInfo(position: Int): BaseBookMeEvent? {
            return selectedDayEvents.getOrNull(position) as? BaseBookMeEvent
        }

        override fun update(position: Int) {
            // The setting is looked up by the event's parsed setting type, defaulting to Vac when
            // that is null. If allSettings is missing, bmSettings is null and inAgeRange is false.
            getInfo(position)?.also { info ->
                val bmSettings = allSettings?.getSetting(
                    info.settingTypeInfo.parsedType ?: BookMeSettingType.Vac
                )
                val inAgeRange = checkIfAgeInRange(bmSettings, selectedChild)
                update(info, inAgeRange, bmSettings, selectedService)
            }
        }

        override fun isInCart(info: BookMeEvent): Boolean {
            return weakListener.get()?.isInCart(info) ?: false
        }

        override fun onBookClicked(item: BookMeEvent) {
            weakListener.get()?.updateCart(item)
        }

        override fun onSelect(item: BaseBookMeEvent) {
            weakListener.get()?.selectEvent(item)
        }
    }

    inner class HwEventViewHolder(
        view: View
    ) : BmHvEventInfoHolder(view) {

        /**
         * Items that are missing or not a BaseBookMeEvent are not bound, so the row keeps whatever
         * it showed last.
         */
        override fun update(position: Int) {
            (selectedDayEvents.getOrNull(position) as? BaseBookMeEvent?)?.also(::update)
        }

    }

    /**
     * Event rows query isInCart, book clicks go to updateCart, and row selections go to
     * selectEvent.
     */
    interface DateSelectionAdapterHolder {

        fun updateCart(event: BookMeEvent)

        fun isInCart(event: BookMeEvent): Boolean

        fun selectEvent(event: BaseBookMeEvent)

    }

}
